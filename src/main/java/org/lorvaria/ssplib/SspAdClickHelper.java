package org.lorvaria.ssplib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import app.cache.util.common.PackageInfoUtils;
import org.lorvaria.ssplib.download.DownloadManager;

/**
 * What a click on an SSP ad does: open its deep link when an app takes it; for an app offer,
 * open the app when installed, else download it (after the confirmation page when the remote
 * switch asks for one); for a web offer, open the click URL in {@link WebViewUtilActivity}.
 */
public final class SspAdClickHelper {
    public static final SspAdClickHelper INSTANCE = new SspAdClickHelper();

    private static final String TAG = "SspAdClickHelper";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private SspAdClickHelper() {
    }

    public boolean isAppClickType(SspAdOffer offer) {
        return offer != null && SspAdConstants.CLICK_TYPE_DOWNLOAD.equals(offer.getClickType$ssplib_1_6_6_glide4xRelease());
    }

    public boolean isWebClickType(SspAdOffer offer) {
        if (offer == null) {
            return false;
        }
        String type = offer.getClickType$ssplib_1_6_6_glide4xRelease();
        return SspAdConstants.CLICK_TYPE_WEB.equals(type) || SspAdConstants.CLICK_TYPE_DEEPLINK.equals(type);
    }

    public void onClick(Context context, SspAdOffer offer) {
        if (context == null || offer == null) {
            return;
        }
        SspReporter.Factory reports = new SspReporter.Factory(offer);
        String deepLink = offer.getAdDeepLink$ssplib_1_6_6_glide4xRelease();
        if (!TextUtils.isEmpty(deepLink)) {
            boolean opened = openDeepLink(context, deepLink);
            reports.newClickAction(SspAdConstants.CLICK_TYPE_DEEPLINK, opened).report();
            if (opened) {
                return;
            }
        }
        if (isAppClickType(offer)) {
            String packageName = offer.getAdApplicationId$ssplib_1_6_6_glide4xRelease();
            if (!TextUtils.isEmpty(packageName) && PackageInfoUtils.isPackageInstalled(context, packageName)) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
                boolean opened = launch != null && LaunchHelper.INSTANCE.launchActivity(context, launch);
                reports.newDownloadClickOpenApp(opened).report();
                if (opened) {
                    return;
                }
            }
            String downloadUrl = offer.getAdDownloadUrl$ssplib_1_6_6_glide4xRelease();
            if (TextUtils.isEmpty(downloadUrl)) {
                reports.newClickAction(SspAdConstants.CLICK_TYPE_DOWNLOAD, false).report();
                return;
            }
            File apk = apkFile(context, offer);
            String dt = String.valueOf(System.currentTimeMillis());
            if (SspProp.INSTANCE.getGetDownLoadDoubleCheckPopEnable()
                    && SspProp.INSTANCE.getDownLoadPositionPopEnable(offer.getAdPlacementId())) {
                DownloadDoubleCheckActivity.Companion.startActivity(context, offer, downloadUrl, dt, apk, APK_MIME);
                return;
            }
            performRealDownload(context, offer, downloadUrl, dt, apk, APK_MIME);
            return;
        }
        String clickUrl = offer.getAdClickUrl$ssplib_1_6_6_glide4xRelease();
        if (TextUtils.isEmpty(clickUrl)) {
            reports.newClickAction(SspAdConstants.CLICK_TYPE_WEB, false).report();
            return;
        }
        Intent web = new Intent(context, WebViewUtilActivity.class);
        web.putExtra(WebViewUtilActivity.URL, clickUrl);
        web.putExtra(WebViewUtilActivity.FROM_APP_LIST, false);
        reports.newClickAction(SspAdConstants.CLICK_TYPE_WEB, LaunchHelper.INSTANCE.launchActivity(context, web)).report();
    }

    private boolean openDeepLink(Context context, String deepLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            return LaunchHelper.INSTANCE.launchActivity(context, intent);
        } catch (Exception e) {
            return false;
        }
    }

    private File apkFile(Context context, SspAdOffer offer) {
        File dir = context.getExternalFilesDir("ssp_download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "ssp_download");
        }
        String name = offer.getAdApplicationId$ssplib_1_6_6_glide4xRelease();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(offer.getAdDownloadUrl$ssplib_1_6_6_glide4xRelease().hashCode());
        }
        return new File(dir, name + ".apk");
    }

    /** Downloads the offer's app to {@code file}, shows the progress and opens the installer when done. */
    public void performRealDownload(final Context context, final SspAdOffer offer, String downloadUrl,
                                    String dt, final File file, String mimeType) {
        final SspReporter.Factory reports = new SspReporter.Factory(offer);
        final long started = SystemClock.elapsedRealtime();
        final String appName = TextUtils.isEmpty(offer.getAppName$ssplib_1_6_6_glide4xRelease())
                ? offer.getAdTitle() : offer.getAppName$ssplib_1_6_6_glide4xRelease();
        final String packageName = offer.getAdApplicationId$ssplib_1_6_6_glide4xRelease();
        final String mime = TextUtils.isEmpty(mimeType) ? APK_MIME : mimeType;
        reports.newDownloadStart().report();
        DownloadManager.executeDownload(downloadUrl, file.getPath(), packageName, new OnDownloadCompleteListener() {
            @Override
            public void progress(long downloadId, int current, int total) {
                int percent = total > 0 ? (int) (current * 100L / total) : 0;
                updateNotification(downloadId, Math.min(percent, 99), appName);
            }

            @Override
            public void onError(long downloadId, Throwable error) {
                reports.newDownloaded(false, SystemClock.elapsedRealtime() - started).report();
            }

            @Override
            public void onDownloadComplete(long downloadId) {
                updateNotification(downloadId, 200, appName);
                reports.newDownloaded(true, SystemClock.elapsedRealtime() - started).report();
                if (!TextUtils.isEmpty(packageName)) {
                    final long installStart = SystemClock.elapsedRealtime();
                    SspAppInstallReceiver.INSTANCE.addInstallCallback(packageName, () -> {
                        reports.newInstalled(SystemClock.elapsedRealtime() - installStart).report();
                        return kotlin.Unit.INSTANCE;
                    });
                }
                install(context, file, mime);
            }

            @Override
            public void onRestart() {
                install(context, file, mime);
            }
        });
    }

    private static void updateNotification(long downloadId, int progress, String appName) {
        try {
            NotificationHelper.INSTANCE.updateRemoteViewProgress(downloadId, progress, appName == null ? "" : appName);
        } catch (Throwable e) {
            Log.w(TAG, "download notification unavailable", e);
        }
    }

    private static void install(Context context, File file, String mimeType) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            LaunchHelper.INSTANCE.launchActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no installer for " + file, e);
        }
    }
}
