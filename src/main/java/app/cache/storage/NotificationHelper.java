/*
 * Builds and posts the app's notifications: plain title-and-text alerts routed to a channel by
 * notification id, a custom-layout new-photo alert whose thumbnail is fetched with Glide, and an
 * ongoing resident bar with three shortcut buttons into the editor. On API 26 and above each path
 * creates its channel through createChannel before posting. Posting happens on the UI thread
 * through bolts Task; the new-photo alert is first built on a background thread. The resident
 * notification is built once and kept in a static field, which showEditNotification and any other
 * caller of getResidentNotification share.
 */
package app.cache.storage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.ads.camera.module.bridge.NotificationEventReporter;
import app.ads.camera.module.crop.NotificationChannels;
import app.gallery.guide.item.model.AdView;
import app.config.loader.model.EditorLauncher;
import app.res.ui.icons.ImageResources;
import app.base.info.DefaultAppInfo;

public class NotificationHelper {
    /**
     * Passes a null icon, so the large icon falls back to the bundled R.mipmap.c image.
     */
    public static void showSimpleNotification(Context context, int id, String title, String content, PendingIntent intent) {
        showNotification(context, id, null, title, content, intent);
    }

    /**
     * Cache filled by getResidentNotification on its first call; later calls return this same
     * object.
     */
    public static Notification residentNotification;

    /**
     * Removes notification 101011 only when DefaultAppInfo reports it is not enabled; otherwise
     * the notification is left in place.
     */
    public static void cancelResidentIfDisabled() {
        DefaultAppInfo decorator = DefaultAppInfo.getInstance();
        if (!decorator.isEnabled()) {
            NotificationManager manager = ((NotificationManager) CameraApp.getGlobalContext().getSystemService(Context.NOTIFICATION_SERVICE));
            manager.cancel(101011);
        }
    }

    /**
     * Returns without posting when context or the manager is null, or when title or content is
     * empty.
     */
    public static void showNotification(Context context, int id, @Nullable Bitmap rawIcon, String title, String content, PendingIntent intent) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        String channelId = "";

        // Maps the id to a channel; ids not listed here keep channelId as the empty string.
        switch (id) {
            case 272:
            case 278:
                channelId = "c_id_store_res";
                break;
            case 273:
                channelId = "c_id_new_photo";
                break;
            case 274:
                channelId = "c_id_new_photo_floating_permissions";
                break;
            case 275:
                channelId = "c_id_community_praise";
                // Id 275 also reports a "notice_like" event each time it gets here, before
                // posting, so the report is sent even if notify later fails.
                NotificationEventReporter.report("notice_like", null);
                break;
            case 276:
                channelId = "c_id_community_new_update";
                break;
            case 279:
                channelId = "c_id_gift_pack";
                break;
            case 280:
                channelId = "c_id_resident_bar";
                break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(CameraApp.getGlobalContext(), channelId);
        builder.setSmallIcon(ImageResources.getNotificationIcon())
            .setContentText(content)
            .setContentTitle(title)
            .setLargeIcon(rawIcon == null ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.c) : rawIcon)
            .setContentIntent(intent).setColor(Color.parseColor("#04B97A"));

        Notification notification = builder.build();
        // Only ids 275 and 276 keep the sound the builder set; every other id, listed or not, is
        // posted silent.
        switch (id) {
            case 276:
                break;
            case 275:
                break;
            case 274:
            case 273:
            case 272:
                notification.sound = null;
                break;
            default:
                notification.sound = null;
                break;
        }
        // Vibration is cleared for every id, and the auto-cancel flag removes the notification
        // when it is tapped.
        notification.vibrate = null;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The channel must exist before notify, since on API 26 and above a notification posted to
        // a channel that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= 26) {
            createChannel(CameraApp.getGlobalContext(), channelId);
        }
        final int id2 = id;
        final Notification nification2 = notification;
        final NotificationManager manager = notificationManager;
        // Posts on the UI thread. Any exception from notify is caught and dropped, so the caller
        // gets no sign that posting failed.
        Task.call(() -> {
            try {
                manager.notify(id2, nification2);
            } catch (Exception e) {

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Needs API 26; each caller in this class checks the SDK level first. The channel's settings
     * for the given id come from NotificationChannels.channelFactory.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel(Context context, String id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(NotificationChannels.channelFactory.createChannel(context, id));
    }


    /** Removes the resident edit notification (id 101011) whatever the settings say. */
    public static void cancel() {
        NotificationManagerCompat.from(CameraApp.getGlobalContext()).cancel(101011);
    }

    public static void showEditNotification() {
        Context context = CameraApp.getGlobalContext();
        // Reuses the cached resident notification when one exists, then reports a "show" action
        // for "notification_edit".
        NotificationManagerCompat.from(context).notify(101011, getResidentNotification(context));
        NotificationEventReporter.reportAction("notification_edit", "show", null, null);
    }

    public static void showPhotoNotification(final String title, final String content, final List<? extends AdView> url, final PendingIntent intent) {

        // Built on the background executor because Glide's get() blocks until the image has
        // loaded.
        Task.call(() -> {
            Context context = CameraApp.getGlobalContext();
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.a1_);
            // Sets a placeholder first, so the image slot has a bitmap even if no URL loads.
            remoteViews.setImageViewBitmap(R.id.ab7, BitmapFactory.decodeResource(context.getResources(), R.drawable.a_k));
            // Tries the items in order and keeps the first one that loads as an 80x80 bitmap. A
            // failed load is caught and the next item is tried; an empty list keeps the
            // placeholder.
            for (int i = 0; i < url.size(); i++) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(context).asBitmap().load(url.get(i).getImageUrl()).skipMemoryCache(true).into(80, 80).get();
                } catch (Exception e) {
                }
                if (bitmap != null) {
                    remoteViews.setImageViewBitmap(R.id.ab7, bitmap);
                    break;
                }
            }
            remoteViews.setTextColor(R.id.abm, Color.BLACK);
            remoteViews.setTextViewText(R.id.abm, title);
            remoteViews.setTextColor(R.id.abj, context.getResources().getColor(R.color.d4));
            remoteViews.setTextViewText(R.id.abj, content);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(CameraApp.getGlobalContext(), "c_id_new_photo");
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(intent)
                    .setContent(remoteViews)
                    .setSmallIcon(ImageResources.getNotificationIcon())
                    .setAutoCancel(true);
            Notification notification = builder.build();
            // Sets maximum priority on API levels above 15; on API 26 and above, importance comes
            // from the channel instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                notification.priority = Notification.PRIORITY_MAX;
            }
            notification.sound = null;
            notification.vibrate = null;
            if (Build.VERSION.SDK_INT >= 26) {
                createChannel(CameraApp.getGlobalContext(), "c_id_new_photo");
            }
            return notification;
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Notification, Void>() {
            @Override
            public Void then(Task<Notification> task) throws Exception {
                // Posts on the UI thread as id 273, the id showNotification also routes to
                // "c_id_new_photo", so a later post with that id replaces the earlier one.
                if (task.getResult() != null) {
                    NotificationManager notificationManager = (NotificationManager) CameraApp.getGlobalContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(273, task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static Notification getResidentNotification(Context context) {
        // Once the notification is built, the cached copy is returned and the context argument is
        // not used.
        if (residentNotification != null) {
            return residentNotification;
        }
        if (context == null) {
            context = CameraApp.getGlobalContext();
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.a1e);
        // Request codes 0, 1 and 2 keep the three PendingIntents apart. Intents to the same
        // activity that differ only in extras would otherwise resolve to one PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite its "bar", "setup" or "cutout" tag.
        remoteViews.setOnClickPendingIntent(R.id.abu, PendingIntent.getActivity(context, 0, new Intent(context, EditorLauncher.instance.getActivityClass())
                .putExtra("notification_extra_tag", "bar"), PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.abq, PendingIntent.getActivity(context, 1, new Intent(context, EditorLauncher.instance.getActivityClass())
                .putExtra("notification_extra_tag", "setup"), PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.abp, PendingIntent.getActivity(context, 2, new Intent(context, EditorLauncher.instance.getActivityClass())
                .putExtra("notification_extra_tag", "cutout"), PendingIntent.FLAG_UPDATE_CURRENT));
        // Ongoing and not auto-cancelled, so tapping it leaves it in place; cancel and
        // cancelResidentIfDisabled remove it by id 101011.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "c_id_resident_bar")
                .setSmallIcon(R.drawable.a8h)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomBigContentView(remoteViews)
                .setAutoCancel(false);

        if (Build.VERSION.SDK_INT >= 26) {
            createChannel(CameraApp.getGlobalContext(), "c_id_resident_bar");
        }

        residentNotification = builder.build();
        return residentNotification;
    }

}
