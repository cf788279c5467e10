package app.ads.camera.module.crop;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The app's notification channels: each channel id with the name the user sees in the system
 * settings and its importance.
 */
public final class NotificationChannels {
    public static final ChannelFactory channelFactory = new ChannelFactory();

    private NotificationChannels() {
    }

    public static final class ChannelFactory {
        private ChannelFactory() {
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public NotificationChannel createChannel(Context context, String id) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String name;
            switch (id) {
                case "c_id_store_res":
                    name = "Materials";
                    break;
                case "c_id_new_photo":
                case "c_id_new_photo_floating_permissions":
                    name = "New photos";
                    importance = NotificationManager.IMPORTANCE_HIGH;
                    break;
                case "c_id_community_praise":
                    name = "Likes";
                    break;
                case "c_id_community_new_update":
                    name = "Community updates";
                    break;
                case "c_id_gift_pack":
                    name = "Gifts";
                    break;
                case "c_id_resident_bar":
                    name = "Quick tools";
                    importance = NotificationManager.IMPORTANCE_LOW;
                    break;
                default:
                    name = "General";
                    break;
            }
            NotificationChannel channel = new NotificationChannel(id.isEmpty() ? "c_id_default" : id, name, importance);
            channel.setShowBadge(false);
            return channel;
        }
    }
}
