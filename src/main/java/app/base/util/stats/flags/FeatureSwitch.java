package app.base.util.stats.flags;

import app.cache7.CacheSync;

/**
 * Cloud switch: when on, installs from the promotion channel count as unnatural users without
 * waiting for attribution.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return CacheSync.getInt("attr_channel_switch", 0) == 1;
    }
}
