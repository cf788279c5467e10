package app.cache.util.common;

/** What the advertising-id service told: the platform and the advertising id. */
public final class IdServiceConnection {
    /** The app runs on Android (not on another platform sharing the code). */
    public static boolean isAndroid = true;
    /** The advertising id once the id service has answered; empty until then. */
    public static volatile String advertisingId = "";

    private IdServiceConnection() {
    }
}
