package app.notification2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.cache.DownloadTaskManager;
import app.install.model.InstallInfo;

/**
 * The action of a rich update notification: the offered release is downloaded (when it is
 * installed by download), the notification's channel named as the download's source.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_VERSION_CODE = "version_code";
    public static final String EXTRA_INSTALL_TYPE = "install_type";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_CHANNEL = "channel";

    public static PendingIntent createActionIntent(Context context, InstallInfo info, long time, String channel) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setData(Uri.fromParts("package", info.packageName, null));
        intent.putExtra(EXTRA_PACKAGE, info.packageName);
        intent.putExtra(EXTRA_VERSION_CODE, info.versionCode);
        intent.putExtra(EXTRA_INSTALL_TYPE, info.installType);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_CHANNEL, channel);
        return PendingIntent.getBroadcast(context, (int) (info.versionCode & 0xffff), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra(EXTRA_PACKAGE);
        if (packageName == null) {
            return;
        }
        DownloadTaskManager.getInstance(context).download(packageName, intent.getIntExtra(EXTRA_VERSION_CODE, -1),
                intent.getIntExtra(EXTRA_INSTALL_TYPE, InstallInfo.TYPE_NONE), intent.getStringExtra(EXTRA_CHANNEL));
    }
}
