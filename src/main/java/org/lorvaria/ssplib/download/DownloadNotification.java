/*
 * Builds and posts one progress notification per download, keyed by a fixed tag and an id folded
 * from the download id. The NotificationManager is static, fetched from the app context by the
 * first instance and reused by all later ones; on API 26 and up the channel is created when
 * missing. The constructor prepares a builder whose tap action is a broadcast carrying the
 * download id. startDownload sets icon and title and posts, updateRemoteViewProgress changes the
 * bar and text and posts again, and dismissNotification cancels the same tag and id.
 */
package org.lorvaria.ssplib.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.lorvaria.ssplib.R;

import app.ads.camera.module.StringDecryptor;

import kotlin.TypeCastException;

import app.cache.util.AppFacade;

public final class DownloadNotification {
    public static boolean DEBUG = false;
    /**
     * Long.hashCode XORs the high and low 32 bits, e.g. downloadId 0x100000002 gives 1 ^ 2 = 3;
     * two download ids that fold to the same value share one notification slot.
     */
    public int NOTIFICATION_ID;

    public final long downloadId;
    public static final Companion Companion = new Companion();

    public static final String TAG = StringDecryptor.decrypt("");
    public static final String NOTIFICATION_CHANNEL_ID = StringDecryptor.decrypt("");
    /**
     * Sent as the progress value to mean finished; it lies outside the 0 to 100 range used for the
     * bar.
     */
    public static final int DOWNLOAD_APK_SUCCESS = 200;
    public static final String NOTIFICATION_TAG = StringDecryptor.decrypt("");
    /**
     * Static, so one manager serves every instance once the first constructor has set it.
     */
    public static NotificationManager notificationManager;

    public NotificationCompat.Builder builder;

    public DownloadNotification(long downloadId) {
        this.downloadId = downloadId;
        NOTIFICATION_ID = Long.hashCode(downloadId);

        initNotification();
    }

    private void initNotification() {
        if (notificationManager == null) {
            //noinspection ConstantConditions
            Object object = AppFacade.getContext().getSystemService(StringDecryptor.decrypt(""));
            // A null service makes the constructor throw instead of leaving the manager unset.
            if (object == null) {
                throw new TypeCastException(StringDecryptor.decrypt(""));
            }
            notificationManager = (NotificationManager) object;
        }
        ensureNotificationChannel();

        Intent downloadNotificationIntent = new Intent(StringDecryptor.decrypt(""));
        downloadNotificationIntent.putExtra(StringDecryptor.decrypt(""), downloadId);

        // The request code is NOTIFICATION_ID, so each download gets its own PendingIntent; with
        // FLAG_UPDATE_CURRENT a matching one gets the newer extras.
        PendingIntent contentIntent = PendingIntent.getBroadcast(AppFacade.getContext(), NOTIFICATION_ID, downloadNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (builder == null) {
            builder = new NotificationCompat.Builder(AppFacade.getContext(), NOTIFICATION_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ssp_download_icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent);
        }
    }

    private void ensureNotificationChannel() {
        if (notificationManager == null) {
            return;
        }

        // An existing channel with this id is reused unchanged; the settings below apply only when
        // it is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (channel == null) {
                channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    AppFacade.getContext().getString(R.string.ssp_notify_channel_title),
                    NotificationManager.IMPORTANCE_HIGH);

                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                channel.setBypassDnd(true);

                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void sendNotification() {
        if (notificationManager != null && builder != null) {
            // Posting under the same tag and id replaces the earlier notification, so repeated
            // calls update one entry.
            notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID,
                    builder != null ? builder.build() : null);
        }
    }

    public final void dismissNotification() {
        if (notificationManager != null) {
            // Uses the same tag and id pair as sendNotification, so it removes only this
            // download's notification.
            notificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
    }

    public final long getDownloadId() {
        return this.downloadId;
    }

    /**
     * The given url becomes the title; any exception is swallowed and logged only when DEBUG is
     * true.
     */
    public final void startDownload(String url, Bitmap icon) {
        try {
            if (builder != null) {
                builder.setLargeIcon(icon);
            }
            if (builder != null) {
                builder.setContentTitle(url);
            }
            sendNotification();
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""), e);
            }
        }
    }

    /**
     * Progress is a percentage except for the success sentinel: 45 sets the bar to 45 of 100 with
     * the downloading text followed by the url, while 200 fills the bar and shows the downloaded
     * text.
     */
    public final void updateRemoteViewProgress(int progress, String url) {
        if (progress == DOWNLOAD_APK_SUCCESS) {
            if (builder != null) {
                builder.setContentText(AppFacade.getContext().getString(R.string.ssp_downloaded_status_text));
            }
            if (builder != null) {
                builder.setProgress(100, 100, false);
            }

        } else {
            if (builder != null) {
                builder.setProgress(100, progress, false);
            }
            if (builder != null) {
                builder.setContentText(AppFacade.getContext().getString(R.string.ssp_downloading_status_text) + url);
            }
        }

        // Each update is posted again, replacing the visible notification under the same tag and
        // id.
        if (notificationManager != null && builder != null) {
            sendNotification();
        }

    }

  public static final class Companion {
    public Companion() {
    }
  }
}
