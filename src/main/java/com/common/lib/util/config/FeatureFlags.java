package com.common.lib.util.config;

import app.cache7.CacheSync;

/** Switches of the VIP pages read from the cloud configuration (CacheSync). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The renewal-date reminder of the trial with automatic renewal is switched on; off until configured. */
    public static boolean isFallbackOff() {
        return CacheSync.getInt("vip_cycle_pay_remind_enable", 0) == 1;
    }
}
