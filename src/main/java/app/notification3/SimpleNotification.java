/*
 * Builds a single-layout custom notification showing the install info's title, content and app
 * icon, with a small icon taken from config. BigPictureNotification reuses loadIcon and the id,
 * and NotificationHelper posts the result and sets its intents.
 */
package app.notification3;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.update.UpdateLayoutIds;
import app.lifecycle.UpdateReceiver;
import app.update.NotificationProvider;
import app.update.ViewIds2;
import app.cache.util.AppFacade;
import app.common.AppInfoUtils;
import app.install.model.InstallInfo;

@SuppressLint("LongLogTag")
public class SimpleNotification implements NotificationProvider {

    /**
     * The -2 initializer is overwritten by the constructor; getId reports this value for
     * statistics, not as the system notification id.
     */
    public long id = -2;
    public final Bitmap icon;

    public SimpleNotification(long id, Bitmap icon) {
        this.id = id;
        this.icon = icon;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Prefers the bitmap given at construction, then the installed app's icon if it is a
     * BitmapDrawable. Other drawable types, such as vector or adaptive icons, give null, and the
     * layout keeps its default image.
     */
    public Bitmap loadIcon(Context context, String pkg) {
        if (null != icon) {
            return icon;
        }
        Drawable drawable = AppInfoUtils.getAppIcon(context, pkg);
        if (null != drawable && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable1 = (BitmapDrawable) drawable;
            return bitmapDrawable1.getBitmap();
        }
        return null;
    }

    @Override
    public Notification buildNotification(Context context, InstallInfo installInfo) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), UpdateLayoutIds.nox_notification);
        rv.setTextViewText(ViewIds2.app_update_notification_title, installInfo.title);
        rv.setTextViewText(ViewIds2.app_update_notification_content, installInfo.content);

        Bitmap bitmap = loadIcon(context, installInfo.packageName);
        if (null != bitmap) {
            rv.setImageViewBitmap(ViewIds2.app_update_notification_icon, bitmap);
        }

        // A config value of 0 means unset, so the library default small icon is used instead.
        int smallIcon = UpdateReceiver.getInstance().getConfig().getSmallIcon();
        if (smallIcon == 0) {
            smallIcon = AppFacade.getDefaultSmallIcon();
        }
        // On Android O and later the builder needs the "nox" channel that NotificationHelper
        // creates before notify; older versions use the channel-less constructor. Auto-cancel
        // removes the notification when it is tapped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        return  new NotificationCompat.Builder(context, "nox")
                .setAutoCancel(true)
                .setContent(rv)
                .setSmallIcon(smallIcon)
                .build();
        }else{
          return   new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContent(rv)
                .setSmallIcon(smallIcon)
                .build();
        }
    }

}
