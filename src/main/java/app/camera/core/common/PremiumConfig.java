package app.camera.core.common;

import app.cache7.CacheSync;

/** Whether locked templates are for VIP members only (no unlock by an ad); configured, off by default. */
public final class PremiumConfig {
    private PremiumConfig() {
    }

    public static boolean isPremium() {
        return CacheSync.getInt("template_premium_only", 0) == 1;
    }
}
