package ads.inland.mediation.config;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import ad.interstitial.AdConfig;

/** Whether the inland mediation may request ads now: its config is loaded, and ads are not held back. */
public final class AGTestConfig {
    private AGTestConfig() {
    }

    public static boolean isConfigReady() {
        return AdConfig.isInitialized();
    }

    public static boolean isLimited() {
        return AdStrategyVerifier.getInstance().shouldInterceptAdRequest(null);
    }
}
