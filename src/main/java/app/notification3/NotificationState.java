package app.notification3;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.install.model.InstallInfo;

/** What one update notification shows and does: its release, pictures and intents. */
public class NotificationState {
    public final long id;
    public final InstallInfo installInfo;
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    public final Bitmap icon;
    public final Bitmap largeImage;
    /** Event fields reported with the notification. */
    public final Bundle statData;

    public NotificationState(long id, InstallInfo installInfo, PendingIntent contentIntent, PendingIntent deleteIntent,
                             Bitmap icon, Bitmap largeImage, Bundle statData) {
        this.id = id;
        this.installInfo = installInfo;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.icon = icon;
        this.largeImage = largeImage;
        this.statData = statData;
    }
}
