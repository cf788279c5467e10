/*
 * Stand-in for the closed push SDK's notification resources: the icons and the notification
 * channel the host gives the SDK for the messages of one push channel.
 */
package app.notify.sdk.core.push.res;

public class NotifyResources {
    public int smallIcon;
    public int largeIcon;
    public String channelID;
    /** The android.app.NotificationChannel to post in (API 26 and later), or null. */
    public Object channel;
}
