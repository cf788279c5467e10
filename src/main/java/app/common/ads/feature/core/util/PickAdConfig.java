package app.common.ads.feature.core.util;

import app.cache7.CacheSync;

/**
 * The cloud settings of the interstitial shown during a loading dialog, per position: the dialog's
 * longest wait, whether the position shows one, and the waits between shows (all times in ms).
 */
public final class PickAdConfig {
    private static final PickAdConfig INSTANCE = new PickAdConfig();

    private PickAdConfig() {
    }

    public static PickAdConfig getInstance() {
        return INSTANCE;
    }

    public long getNativeStartParam(int position) {
        return CacheSync.getLong("ad_" + position + "_max_wait", 3000L);
    }

    public boolean isNativePlaceHolderEnabled(int position) {
        return CacheSync.getInt("ad_" + position + "_enable", 0) == 1;
    }

    public long getCooldownMs() {
        return CacheSync.getLong("ad_inter_cooldown", 60000L);
    }

    public long getIntervalMs(int position) {
        return CacheSync.getLong("ad_" + position + "_interval", 60000L);
    }
}
