package app.image.camera.camera.core.module;

/** How a notification of one type looks: its icon, accent colour and channel. */
public class NotificationConfig {
    public int iconRes;
    public int color;
    public String channelId;
    /** A NotificationChannel on Android O and later. */
    public Object channel;
}
