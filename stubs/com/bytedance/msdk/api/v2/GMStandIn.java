/* Stand-in for the GroMore (ByteDance mediation) SDK: what its ad objects share: the check of a
 * request and the ad made from it. Before GMMediationAdSdk.initialize every load fails with
 * "config not loaded"; an ad unit id that is empty or not all digits gets no ad. The served ad
 * comes from the stand-in "pangle" network, priced by the stand-in creative.
 */
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.UUID;

import standin.ads.Creative;

public final class GMStandIn {
    public static final String NETWORK = "GroMore";
    public static final String PLATFORM = "pangle";

    private GMStandIn() {
    }

    /** Why the request gets no ad, or null when it gets one. */
    public static AdError refusal(String adUnitId) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return new AdError(AdError.ERROR_CODE_CONFIG_NOT_LOADED, "config not loaded");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdError(AdError.ERROR_CODE_NO_AD, "empty ad unit id");
        }
        for (int i = 0; i < adUnitId.length(); i++) {
            if (!Character.isDigit(adUnitId.charAt(i))) {
                return new AdError(AdError.ERROR_CODE_NO_AD, "no ad for ad unit " + adUnitId);
            }
        }
        return null;
    }

    public static Creative creative(String adUnitId, int index, boolean video) {
        return new Creative(NETWORK, adUnitId, index, video);
    }

    /** The "which network, what price" of a served creative: the stand-in pangle unit of the ad unit. */
    public static GMAdEcpmInfo ecpmInfo(Creative creative) {
        return new GMAdEcpmInfo(PLATFORM, "9" + creative.placementId, String.valueOf(creative.ecpm),
                UUID.randomUUID().toString());
    }
}
