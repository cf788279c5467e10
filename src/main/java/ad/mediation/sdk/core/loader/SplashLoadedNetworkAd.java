package ad.mediation.sdk.core.loader;

import app.ad.sdk.core.AdRequestInfo;

/**
 * A loaded network ad, as the splash controller names its base: the adapters' loaded ad
 * (ad/mediation/adapter/core/loader/SplashLoadedNetworkAd).
 */
public abstract class SplashLoadedNetworkAd<T extends AdRequestInfo> extends ad.mediation.adapter.core.loader.LoadedNetworkAd<T> {
    protected SplashLoadedNetworkAd(T request) {
        super(request);
    }
}
