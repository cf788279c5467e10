package app.notification;

public final class NotificationChannelRes {
    public static final int system_default_channel = 2131822471;
}
