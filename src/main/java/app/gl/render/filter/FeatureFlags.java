package app.gl.render.filter;

/**
 * Switches of the GL renderer; debug logging (GL limits and sizes) is off unless turned on.
 */
public final class FeatureFlags {
    public static final Flag debugLog = new Flag();
    public static final Flag Companion = debugLog;
    public static final Flag INSTANCE = debugLog;

    private FeatureFlags() {
    }

    /** One switch, off until set. */
    public static final class Flag {
        public volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isDebugEnabled() {
            return enabled;
        }

        public boolean isDebug() {
            return enabled;
        }
    }
}
