/*
 * Stand-in for the closed push SDK's notification part: posts a push message as a notification
 * drawn with the resources the host's listener gives, whose tap opens the SDK's activity
 * (com.wasp.sdk.ui.ui.FActivity), which hands the message back to the host's listener.
 */
package app.notify.core.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.wasp.sdk.ui.ui.FActivity;

import app.notify.sdk.core.push.res.NotifyResources;

public final class NotificationHelper {
    public static final String EXTRA_ID = "push_id";
    public static final String EXTRA_TITLE = "push_title";
    public static final String EXTRA_URL = "push_url";
    public static final String EXTRA_DEEP_LINK = "push_deep_link";
    public static final String DEFAULT_CHANNEL_ID = "push_default";

    private static volatile Listener listener;

    private NotificationHelper() {
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    public static Listener getListener() {
        return listener;
    }

    /** Whether the user lets this app post notifications. */
    public static boolean canNotify(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /** The notification id a message is posted under. */
    public static int notificationId(PushMessage message) {
        return ("push:" + message.id).hashCode();
    }

    /** Posts the message; false when notifications are off or the host set no listener. */
    public static boolean show(Context context, PushMessage message) {
        Listener l = listener;
        if (l == null || !canNotify(context)) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotifyResources res = l.getResources(message.channel);
        String channelId = res != null && !TextUtils.isEmpty(res.channelID) ? res.channelID : DEFAULT_CHANNEL_ID;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (res != null && res.channel instanceof NotificationChannel) {
                manager.createNotificationChannel((NotificationChannel) res.channel);
            } else if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, FActivity.class);
        open.putExtra(EXTRA_ID, message.id);
        open.putExtra(EXTRA_TITLE, message.title);
        open.putExtra(EXTRA_URL, message.url);
        open.putExtra(EXTRA_DEEP_LINK, message.deepLink);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = notificationId(message);
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(message.title)
                .setContentText(message.content)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .setSmallIcon(res != null && res.smallIcon != 0 ? res.smallIcon : android.R.drawable.stat_notify_chat);
        if (res != null && res.largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res.largeIcon));
        }
        manager.notify(id, builder.build());
        return true;
    }

    /** Posts an app notification: the app name its title, {@code title} its text, {@code flag} added to its flags. */
    public static void show(Context context, int id, String appName, String title, int color, android.graphics.Bitmap smallIcon, String subText, PendingIntent intent, String channelId, NotificationChannel channel, int flag) {
        showWithLargeIcon(context, id, null, appName, title, color, smallIcon, subText, intent, channelId, channel, flag);
    }

    /** As {@link #show(Context, int, String, String, int, android.graphics.Bitmap, String, PendingIntent, String, NotificationChannel, int)}, with {@code largeIcon} as its expanded picture. */
    public static void showWithLargeIcon(Context context, int id, android.graphics.Bitmap largeIcon, String appName, String title, int color, android.graphics.Bitmap smallIcon, String subText, PendingIntent intent, String channelId, NotificationChannel channel, int flag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String chId = TextUtils.isEmpty(channelId) ? DEFAULT_CHANNEL_ID : channelId;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (channel != null) {
                manager.createNotificationChannel(channel);
            } else if (manager.getNotificationChannel(chId) == null) {
                manager.createNotificationChannel(new NotificationChannel(chId, chId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, chId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(appName)
                .setContentText(title)
                .setSubText(subText)
                .setColor(color)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setSmallIcon(android.R.drawable.stat_notify_chat);
        if (smallIcon != null) {
            builder.setLargeIcon(smallIcon);
        }
        if (largeIcon != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(largeIcon));
        }
        Notification notification = builder.build();
        notification.flags |= flag;
        manager.notify(id, notification);
    }
}
