package app.ads.camera.module.policy;

import app.config4.FlagConfig;

/** The store policy switch, as the home grid reads it. */
public final class PolicyConfig {
    private PolicyConfig() {
    }

    /** The same as FlagConfig.isBlockedByPolicy. */
    public static boolean isBlockedByPolicy() {
        return FlagConfig.isBlockedByPolicy();
    }
}
