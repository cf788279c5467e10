package ad.mediation.platform.core.task2;

import ad.mediation.interstitial.core.task.InterstitialAdRequest;

/**
 * The request of a network interstitial load (request id, ad position, slot, request time and
 * time-out); the loaded interstitial keeps it.
 */
public class InterstitialFullAdRequest extends InterstitialAdRequest {
    public InterstitialFullAdRequest(String requestId, String amPosId, String slotId, long requestTime, Long timeoutMs) {
        super(requestId, amPosId, slotId, requestTime, timeoutMs);
    }

    /** The ad unit the network loads: the request's slot. */
    public final String getAdUnitId() {
        return getSlotId();
    }
}
