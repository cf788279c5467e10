package app.analytics.tracking.cache;

/**
 * Whether the ad-blocking rules are loaded; while they are, AdBlockingConfig lets every load through. Nothing
 * in the first commit loads them.
 */
public final class AdBlockRulesState {
    private static volatile boolean ready;

    private AdBlockRulesState() {
    }

    public static boolean isReady() {
        return ready;
    }
}
