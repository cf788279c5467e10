package app.cache.util.common;

/**
 * Switch for leaving the device user agent out of requests: when on, callers send an empty user
 * agent instead of the system's.
 */
public final class UserAgentSwitch {

    private static volatile boolean customUserAgentEnabled;

    private UserAgentSwitch() {
    }

    public static boolean isCustomUserAgentEnabled() {
        return customUserAgentEnabled;
    }

    public static void setCustomUserAgentEnabled(boolean enabled) {
        customUserAgentEnabled = enabled;
    }
}
