package app.core.data.cache;

/** Switches read when a filter graph is built; off unless the app sets them. */
public final class FilterChainSwitch {
    /** Builds the main view's first chain (transform first) instead of the second. */
    public static boolean enabled;
}
