package ad.mediation.interstitial.core.task;

import app.ad.sdk.core.AdRequestInfo;

/**
 * The request a network interstitial was loaded for (its request id, ad position, slot, request
 * time and time-out).
 */
public class InterstitialAdRequest extends AdRequestInfo {
    public InterstitialAdRequest(String requestId, String amPosId, String slotId, long requestTime, Long timeoutMs) {
        super(requestId, amPosId, slotId, requestTime, timeoutMs);
    }
}
