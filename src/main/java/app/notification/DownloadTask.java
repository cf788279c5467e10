package app.notification;

public final class DownloadTask {
    public static final int system_default_channel = 2131822471;
}
