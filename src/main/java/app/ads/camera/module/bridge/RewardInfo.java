package app.ads.camera.module.bridge;

import app.config4.FlagConfig;

/**
 * Whether a reward video may be offered to unlock a fun effect: ads are on and the store policy
 * does not forbid ad-for-reward offers.
 */
public final class RewardInfo {
    private RewardInfo() {
    }

    public static boolean isUnlocked() {
        return FlagConfig.isEnabled() && !FlagConfig.isBlockedByPolicy();
    }
}
