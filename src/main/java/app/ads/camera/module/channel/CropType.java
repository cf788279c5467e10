package app.ads.camera.module.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The notification channels push messages are posted in, one per push channel: 800000 news,
 * 900000 activities, 1000000 materials, 1100000 reminders; any other is the general channel.
 */
public final class CropType {
    public static final Companion Companion = new Companion();

    private CropType() {
    }

    public static final class Companion {
        Companion() {
        }

        public String getChannelId(int channel) {
            switch (channel) {
                case 800000:
                    return "push_news";
                case 900000:
                    return "push_activity";
                case 1000000:
                    return "push_material";
                case 1100000:
                    return "push_reminder";
                default:
                    return "push_general";
            }
        }

        public String getChannelName(String channelId) {
            switch (channelId) {
                case "push_news":
                    return "News";
                case "push_activity":
                    return "Activities";
                case "push_material":
                    return "New materials";
                case "push_reminder":
                    return "Reminders";
                default:
                    return "General";
            }
        }

        /** The channel with this id, created in the system if it isn't there yet. */
        @RequiresApi(Build.VERSION_CODES.O)
        public NotificationChannel create(Context context, String channelId) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, getChannelName(channelId), NotificationManager.IMPORTANCE_DEFAULT);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            return channel;
        }
    }
}
