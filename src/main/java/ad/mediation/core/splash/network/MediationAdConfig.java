package ad.mediation.core.splash.network;

import app.ad.mediation.NetworkRequestBase;

/**
 * What a mediation ad was requested with: the mediation ad position, the app-level (AM) id and
 * the third-party request used as fallback, which is also what a refill is queued with.
 */
public final class MediationAdConfig {
    public final String adPosId;
    public final String appId;
    public final NetworkRequestBase thirdPartyRequest;

    public MediationAdConfig(String adPosId, String appId, NetworkRequestBase thirdPartyRequest) {
        this.adPosId = adPosId;
        this.appId = appId;
        this.thirdPartyRequest = thirdPartyRequest;
    }

    public final String getAdPosId() {
        return adPosId;
    }

    public final String getAppId() {
        return appId;
    }

    public final NetworkRequestBase getThirdPartyRequest() {
        return thirdPartyRequest;
    }
}
