package app.adsdk.core.api.impl.manager;

import ad.interstitial.AdConfig;
import app.config4.FlagConfig;

/** Whether ads are on: switched on in the cloud, or the ad SDK set up. */
public final class Ads {
    private Ads() {
    }

    public static boolean isEnabled() {
        return FlagConfig.isEnabled();
    }

    public static boolean isLoaded() {
        return AdConfig.isInitialized();
    }
}
