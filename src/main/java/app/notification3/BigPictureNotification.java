/*
 * Builds an expandable system notification: a collapsed custom layout with title, content and
 * icon, and an expanded layout that adds a large picture. It extends SimpleNotification to reuse
 * its icon loading and id, and overrides only how the Notification is built.
 */
package app.notification3;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.update.UpdateLayoutIds;
import app.lifecycle.UpdateReceiver;
import app.cache.util.AppFacade;
import app.update.ViewIds2;
import app.install.model.InstallInfo;

@SuppressLint("LongLogTag")
public class BigPictureNotification extends SimpleNotification {

    /**
     * NotificationHelper.createNotification chooses this class only when the image is non-null. If
     * it were null here, the big layout would appear without a picture.
     */
    public final Bitmap largeImage;

    public BigPictureNotification(long id, Bitmap icon, Bitmap largeImage) {
        super(id, icon);
        this.largeImage = largeImage;
    }

    @Override
    public Notification buildNotification(Context context, InstallInfo installInfo) {
        // Both layouts get the same title, content and icon, so collapsing or expanding shows the
        // same text.
        RemoteViews rv = new RemoteViews(context.getPackageName(), UpdateLayoutIds.nox_notification);
        RemoteViews bigRv = new RemoteViews(context.getPackageName(), UpdateLayoutIds.nox_notification_big_picture);
        rv.setTextViewText(ViewIds2.app_update_notification_title, installInfo.title);
        rv.setTextViewText(ViewIds2.app_update_notification_content, installInfo.content);

        bigRv.setTextViewText(ViewIds2.app_update_notification_title, installInfo.title);
        bigRv.setTextViewText(ViewIds2.app_update_notification_content, installInfo.content);

        // Uses the icon passed at construction, else the installed app's bitmap icon. If neither
        // exists, the layouts keep their default image.
        Bitmap bitmap = loadIcon(context, installInfo.packageName);
        if (null != bitmap) {
            rv.setImageViewBitmap(ViewIds2.app_update_notification_icon, bitmap);
            bigRv.setImageViewBitmap(ViewIds2.app_update_notification_icon, bitmap);
        }
        if (largeImage != null) {
            bigRv.setImageViewBitmap(ViewIds2.app_update_notification_large_image, largeImage);
        }

        // Zero means no small icon is configured, so the library default is used.
        int smallIcon = UpdateReceiver.getInstance().getConfig().getSmallIcon();
        if (smallIcon == 0) {
            smallIcon = AppFacade.getDefaultSmallIcon();
        }
        final Notification builderNoti;
        // From Android O a notification needs a channel id; "nox" matches the channel
        // NotificationHelper creates before posting.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builderNoti = new NotificationCompat.Builder(context, "nox")
            .setAutoCancel(true)
            .setCustomHeadsUpContentView(rv)
            .setContent(rv)
            .setSmallIcon(smallIcon)
            .setCustomBigContentView(bigRv)
            .build();
        } else {
            builderNoti = new NotificationCompat.Builder(context)
            .setAutoCancel(true)
            .setCustomHeadsUpContentView(rv)
            .setContent(rv)
            .setSmallIcon(smallIcon)
            .setCustomBigContentView(bigRv)
            .build();
        }
        // Also sets the big view directly on the built Notification's field, which exists from API
        // 16.
        if (Build.VERSION.SDK_INT >= 16) {
            builderNoti.bigContentView = bigRv;
        }
        return builderNoti;
    }

}
