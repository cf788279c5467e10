package app.cache.util.common;

/**
 * The analytics SDK's switch that stops it from trusting the host package (ChannelConfig); nothing
 * in the first commit turns it on.
 */
public final class PrefsStore {
    private static boolean disabled;
    /** Withholds the installer package from the cloud requests; nothing in the first commit sets it. */
    public static boolean isEnabled;

    private PrefsStore() {
    }

    /** {@link #isEnabled} under the name the promotions read it by. */
    public static boolean isEnabled() {
        return isEnabled;
    }

    public static boolean isDisabled() {
        return disabled;
    }
}
