/*
 * Adds to AdConfig the source a mediation load uses: either a NetworkRequestBase fallback layer or
 * a RequestFacade from the interstitial facade. These constructors never set both together.
 */
package app.ad.mediation;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.ad.loader.AdConfig;

public final class MediationAdRequest extends AdConfig {
    public final NetworkRequestBase layer;

    public MediationAdRequest(String scene, String id, String name, long timeout, NetworkRequestBase layer, Long ridCustom) {
        super(scene, id, name, timeout, ridCustom);
        // These checks run only after super has passed the values to AdConfig, because the super
        // call must come first.
        Intrinsics.checkNotNullParameter(scene, StringDecryptor.decrypt("Eg9KJgQOBHAx"));
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt("AAd4MT0OGXAx"));
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decrypt("FQJQJwkxC0shFCwPXTwMFQNWOywFOlYmJAU="));
        this.layer = layer;
    }

    /** The facade's request data (ad/mediation/interstitial/facade/AdLoadFacade); it carries no network request. */
    public ad.mediation.interstitial.RequestFacade requestData;

    public MediationAdRequest(String scene, String id, String name, long timeout, ad.mediation.interstitial.RequestFacade requestData, Long ridCustom) {
        // Chains with a null layer, so getLayer and getNetworkRequest return null for facade
        // requests.
        this(scene, id, name, timeout, (NetworkRequestBase) null, ridCustom);
        this.requestData = requestData;
    }

    public final NetworkRequestBase getLayer() {
        return layer;
    }

    /** The splash loader's name for {@link #getLayer()}. */
    public final NetworkRequestBase getNetworkRequest() {
        return layer;
    }
}
