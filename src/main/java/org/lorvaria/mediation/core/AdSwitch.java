package org.lorvaria.mediation.core;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import app.config4.FlagConfig;

/**
 * The switch an ad is checked against right before it is shown: off while ads are not allowed
 * ({@link AdStrategyVerifier}: VIP, the total ad switch, store policy) or the app's ad flag is
 * off, so an ad loaded earlier is not shown once ads have been turned off. Every position follows
 * these switches; the key names the position for the caller's log.
 */
public final class AdSwitch {
    public enum State {
        ON,
        OFF
    }

    private AdSwitch() {
    }

    /** The same switch, under the name the inland loaders call it by. */
    public static State isEnabled(String key) {
        return getState(key);
    }

    public static State getState(String key) {
        if (FlagConfig.isAdsDisabled() || AdStrategyVerifier.getInstance().shouldInterceptAdRequest(null)) {
            return State.OFF;
        }
        return State.ON;
    }
}
