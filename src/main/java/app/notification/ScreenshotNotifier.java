/*
 * Shows tappable photo notifications, watches MediaStore for fresh screenshots, and sends a
 * throttled gallery-statistics event, all through one lazily created instance bound to the
 * application context. init runs the statistics upload first, then, if screenshot notices are
 * enabled, scans the last ten seconds of images. If no screenshot preview was opened, it falls
 * through to handleLooper; handleMessage reaches the same method for message code 5. Timestamps
 * that stop repeat work (last upload, last screenshot, notify time) all live in the "AceNofity"
 * SharedPreferences file, so they survive process restarts.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.StringRes;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.widget.MediaSelectActivity;
import activity.PhotoEditActivity;
import app.widget.ScreenshotPreviewActivity;
import app.album.common.MediaStoreQueries;
import app.base.common.data.model.EditOptions;
import app.base.common.data.model.GalleryPhoto;
import app.base.common.notification.NotificationRouter;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import ads.feed.adapter.DownloadRequest;
import app.base.common.notification.launch.LaunchInfo;
import app.core.common.data.state.ActivityState;
import app.core.common.data.state.ScreenshotNoticeState;
import app.config5.GalleryConfig;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.util.AppFacade;
import app.gallery.guide.item.model.AdView;
import app.core.common.feature.stats.EventTracker;
import app.core.common.feature.stats.NotificationStats;
import app.core.common.feature.task.MessageDispatcher;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DeviceUtils;
import app.cache.storage.NotificationHelper;

public class ScreenshotNotifier implements Handler.Callback {
    private static final String ACE_NOTIFY_SHARED_PREFS = "AceNofity";
    private static final String LAST_SCREENSHOTS_TIME = "LastScreenshotsTime";
    public Context context;

    public static volatile ScreenshotNotifier instance = null;
    private static final String LAST_UPLOAD_GALLERY_TIME = "LastUploadGalleryTime";

    public ScreenshotNotifier() {
        // The global application context is kept instead of a caller's context, so the singleton
        // holds no activity.
        this.context = CameraApp.getGlobalContext();
        getStringById(R.string.xn);
        getStringById(R.string.xo);
        getStringById(R.string.x2);
        getStringById(R.string.x3);
        getStringById(R.string.x0);
        getStringById(R.string.x1);
        new ArrayList<>();
        new ArrayList<>();
        // Building the singleton also starts the provider's loader, so the first getInstance call
        // triggers that load.
        LoaderProvider.INSTANCE.getLoader().load();
    }

    /**
     * 获取单实例
     *
     * @return ScreenshotNotifier
     */
    public static ScreenshotNotifier getInstance() {
        // Double-checked locking; the volatile field makes sure other threads never see a partly
        // built instance.
        if (instance == null) {
            synchronized (ScreenshotNotifier.class) {
                if (instance == null) {
                    instance = new ScreenshotNotifier();
                }
            }
        }

        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 5 is acted on. Returning false leaves the message unhandled here, so the
        // Handler's own handleMessage still runs.
        if (msg != null && msg.what == 5) {
            handleLooper(PickerGalleryRepository.getInstance().getLooper());
        }
        return false;
    }


    public void showBackgroundNotification(Context context, List<? extends AdView> list, String title,
                                           String content) {
        // A null or empty list shows nothing and logs nothing. Only the first item's path goes
        // into the tap intent, while the whole list is passed to the notification.
        if (list != null && list.size() > 0) {
            LaunchInfo launchInfo = new LaunchInfo();
            launchInfo.from = "inbackground";
            launchInfo.enable = false;
            launchInfo.page = "gallery_page";
            launchInfo.id = title;
            // Request code 0 with FLAG_UPDATE_CURRENT means a later notice built from an equal
            // intent reuses this PendingIntent and replaces its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    MediaSelectActivity.createIntent(context, launchInfo, list.get(0).getPath()),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationHelper.showPhotoNotification(title, content, list, pendingIntent);
            NotificationStats.logNotice("notification_notice", "show", title, "inbackground");
        }
    }

    //新图
    public void showNewPhotoNotification(Context context, List<GalleryPhoto> list, String title,
                                         String content) {
        // Same empty-list rule as the background notice, but the tap opens the editor with
        // cropping and a toast enabled, tagged with source "newphoto".
        if (list != null && list.size() > 0) {
            PhotoEditActivity.IntentBuilder intentBuilder = PhotoEditActivity.builder;
            EditOptions.Builder optionsBuilder = new EditOptions.Builder();
            optionsBuilder.setNeedCrop(true);
            optionsBuilder.setShowToast(true);
            optionsBuilder.setRequest(new DownloadRequest("gallery_page", "edit_page"));
            optionsBuilder.setAdapter(new AdListAdapter());
            optionsBuilder.setLoader(new BannerAdLoader());
            optionsBuilder.setSource("newphoto");
            optionsBuilder.setOption(false, title);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intentBuilder.createIntent(context, optionsBuilder.build()),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationHelper.showPhotoNotification(title, content, list, pendingIntent);
            NotificationStats.logNotice("notification_notice", "show", title, "newphoto");
        }
    }

    /** A new-photo notice for several new pictures: the tap opens the photo picker like the background notice. */
    public void showListNotification(Context context, List<? extends AdView> list, String title, String content) {
        showBackgroundNotification(context, list, title, content);
    }

    /** An operate notice: {@code link} is the page its tap opens, {@code pic} the picture it shows. */
    public void showTextNotification(Context context, String link, String pic, String title, String content) {
        // The link is passed in the icon slot, so it ends up as the "extra_url" extra, and pic is
        // passed in the pkg slot, so it becomes the shown picture's path.
        showOperateNotification(context, link, pic, title, content);
    }

    //运营推送
    public void showOperateNotification(Context context, String icon, String pkg, String title,
                                        String content) {
        // The tap target comes from NotificationRouter. CLEAR_TOP with NEW_TASK lets the notice
        // start the page from outside an activity and reuse an existing one.
        Intent intent = new Intent(context, NotificationRouter.INSTANCE.getTarget());
        intent.putExtra("notification_extra_tag", "operate");
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", icon);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        List<GalleryPhoto> pics = new ArrayList<>();
        // With a null picture path the notification still shows, just with an empty picture list.
        if (pkg != null) {
            GalleryPhoto pic = new GalleryPhoto(context);
            pic.setPath(pkg);
            pics.add(pic);
        }
        NotificationHelper.showPhotoNotification(title,content, pics, pIntent);

        NotificationStats.logNotice("notification_notice", "show", title, "operate");
    }

    public void uploadGalleryInfo() {

        // Throttled by the configured interval, in seconds. For example, a 3600 s interval needs
        // more than 3,600,000 ms since the stored time. The default of -1 lets the first call
        // through.
        if (GalleryConfig.getInstance(CameraApp.getGlobalContext()).isEnabled()
                && System.currentTimeMillis() - getLastUploadTime() > GalleryConfig
                .getInstance(CameraApp.getGlobalContext()).getTimeIntervalSeconds() * 1000) {
            // The stamp is written before the query, so an empty or failed query still waits a
            // full interval. commit writes synchronously, unlike the apply calls elsewhere.
            setLastUploadTime(System.currentTimeMillis());
            long[] lastPicInfo = {-1, -1};
            MediaStoreQueries.getLastPicInfo(CameraApp.getGlobalContext(), lastPicInfo);
            // The array starts at -1, so the event is sent only when the query filled in a
            // non-negative picture count.
            if (lastPicInfo[0] >= 0) {
                Bundle infoBundle = new Bundle();
                infoBundle.putLong("pic_count_l", lastPicInfo[0]);
                infoBundle.putLong("last_time_l", lastPicInfo[1]);
                EventTrackerKt.sendEvent(67273845, infoBundle);
            }
        }
    }

    public void setNotifyTime(long time) {
        context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS, Context.MODE_PRIVATE).edit()
                .putLong("time", time).apply();
    }

    /**
     * When the notice state is enabled, any of three bucket names counts. Otherwise only
     * "screenshots", ignoring case, counts. A null album matches none of them.
     */
    public final boolean isScreenshotAlbum(String album) {
        if (ScreenshotNoticeState.isEnabled()) {
            return "截屏".equals(album)
                    || "screenshot".equalsIgnoreCase(album)
                    || "screenshots".equalsIgnoreCase(album);
        }
        return "screenshots".equalsIgnoreCase(album);
    }

    public final long getLastUploadTime() {
        return this.context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS, 0).getLong
                (LAST_UPLOAD_GALLERY_TIME, -1L);
    }

    public void init(Looper looper) {
        uploadGalleryInfo();
        boolean foreground = AppFacade.isForeground();
        boolean shouldNotify = CameraPreferences.getInstance().isScreenshotsEnabled();
        // Short-circuit: with notices disabled the scan never runs. With them enabled,
        // handleLooper is skipped only when checkScreenshots reports that it opened a preview.
        if (!shouldNotify || !checkScreenshots(foreground, shouldSkip())) {
            handleLooper(looper);
        }
    }

    /**
     * Either a locked or a suppressed notice state blocks the preview, though a found screenshot
     * still updates its timestamp.
     */
    public final boolean shouldSkip() {
        return ScreenshotNoticeState.isLocked() || ScreenshotNoticeState.isSuppressed();
    }

    public long getNotifyTime() {
        return context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS, Context.MODE_PRIVATE)
                .getLong("time", -1);
    }

    public final void setLastUploadTime(long time) {
        this.context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS, 0).edit().putLong
                (LAST_UPLOAD_GALLERY_TIME, time).commit();
    }

    public final long getLastScreenshotsTime() {
        return this.context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS, 0).getLong
                (LAST_SCREENSHOTS_TIME, -1L);
    }

    public final void setLastScreenshotsTime(long lastUpdate) {
        this.context.getSharedPreferences(ACE_NOTIFY_SHARED_PREFS,Context.MODE_PRIVATE).edit().
                putLong(LAST_SCREENSHOTS_TIME, lastUpdate).apply();
    }

    /**
     * Times here are in seconds. The stored last time is compared with image dates that are
     * converted from milliseconds by dividing by 1000.
     */
    public final boolean checkScreenshots(boolean isAppForeground, boolean shouldSkip) {
        long lastScreenshotsTime = getLastScreenshotsTime();
        long nowTimes = System.currentTimeMillis() / 1000;
        // images added during the last 10 seconds
        List<GalleryPhoto> pictures = MediaStoreQueries.loadRecentImages(this.context, nowTimes - 10);
        GalleryPhoto result = null;
        int i = 0;
        while (true) {
            // The first image whose date lies in (last, now] and whose bucket is a screenshot
            // album wins. For example, with now=1000 and last=995, an image at 997 in
            // "Screenshots" is taken, while one at 995 was already reported.
            if (i >= pictures.size()) {
                break;
            } else if (pictures.get(i).getDate().getTime() / 1000 <= nowTimes
                    && pictures.get(i).getDate().getTime() / 1000 > lastScreenshotsTime
                    && isScreenshotAlbum(pictures.get(i).getBucketName())) {
                result = pictures.get(i);
                pictures.clear();
                break;
            } else {
                i++;
            }
        }
        if (result != null) {
            // Storing now means later scans ignore this screenshot and any other image dated at or
            // before this second.
            setLastScreenshotsTime(nowTimes);
            // In the foreground no preview is opened. The screenshot is only logged when the
            // picker activity is running, and false is returned so init still dispatches.
            if (isAppForeground) {
                boolean selectRunning = ActivityState.isActivityRunning(MediaSelectActivity.class, this.context);
                if (isAppForeground && selectRunning) {
                    EventTracker.logScreenshot("screenshot");
                }
                return false;
            } else if (shouldSkip) {
                return false;
            } else {
                // Only the background, non-skipped case opens the preview. Returning true tells
                // init to skip handleLooper.
                ScreenshotPreviewActivity.shareScreenshot(this.context, result.getPath());
                EventTracker.logNameOnly("screenshot_window_ui");
                return true;
            }
        }
        return false;
    }

    public void handleLooper(Looper looper) {
        // Hands work to the shared MessageDispatcher; the looper argument is not consulted.
        MessageDispatcher.INSTANCE.getDispatcher().dispatch();
    }

    public final String getStringById(@StringRes int resId) {
        return CameraApp.getGlobalContext().getString(resId);
    }
}
