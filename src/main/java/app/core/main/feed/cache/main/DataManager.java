package app.core.main.feed.cache.main;

/** Whether the feed shows every face template as usable (the hint icon, no lock); off unless set. */
public final class DataManager {
    public static boolean enabled;

    private DataManager() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
