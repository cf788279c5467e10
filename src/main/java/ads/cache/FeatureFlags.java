package ads.cache;

import android.content.Context;

import app.ads.camera.api.DeviceChecker;

/**
 * Whether the ad layer may work at all: ads are allowed (no VIP, total ad switch on, no store
 * policy block).
 */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance(Context context) {
        return INSTANCE;
    }

    /** Same as {@link #getInstance(Context)}. */
    public static FeatureFlags getState(Context context) {
        return getInstance(context);
    }

    /** Same as {@link #getInstance(Context)}. */
    public static FeatureFlags getFlag(Context context) {
        return getInstance(context);
    }

    public boolean isEnabled() {
        return DeviceChecker.isAllowed();
    }
}
