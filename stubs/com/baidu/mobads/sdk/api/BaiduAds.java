/* Stand-in for the Baidu Mobads SDK: what its ad objects share: the check of a request and the
 * ad made from it. A placement id that is empty or not all digits gets no ad.
 */
package com.baidu.mobads.sdk.api;

import standin.ads.Creative;

final class BaiduAds {
    static final int ERROR_NOT_INITIALIZED = 1010001;
    static final int ERROR_NO_AD = 3040001;
    static final String NETWORK = "Baidu";

    private BaiduAds() {
    }

    /** Why the request gets no ad, or null when it gets one. */
    static String refusal(String placementId) {
        if (!BDAdConfig.isInitialized()) {
            return "sdk not initialized";
        }
        if (placementId == null || placementId.isEmpty()) {
            return "empty placement id";
        }
        for (int i = 0; i < placementId.length(); i++) {
            if (!Character.isDigit(placementId.charAt(i))) {
                return "no ad for placement " + placementId;
            }
        }
        return null;
    }

    static int errorCode() {
        return BDAdConfig.isInitialized() ? ERROR_NO_AD : ERROR_NOT_INITIALIZED;
    }

    static Creative creative(String placementId, int index, boolean video) {
        return new Creative(NETWORK, placementId, index, video);
    }
}
