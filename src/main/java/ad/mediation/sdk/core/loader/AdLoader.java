package ad.mediation.sdk.core.loader;

import app.ad.sdk.core.AdRequestInfo;

/**
 * A loaded network ad, as the splash controller names its base: the adapters' loaded ad
 * (ad/mediation/adapter/core/loader/AdLoader).
 */
public abstract class AdLoader<T extends AdRequestInfo> extends ad.mediation.adapter.core.loader.AdLoader<T> {
    protected AdLoader(T request) {
        super(request);
    }
}
