/* Stand-in for the Baidu Mobads SDK: a splash ad; it keeps its served ad in its producer. */
package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.db;

public class SplashAd {
    private final db a = new db();
    private final String placementId;

    public SplashAd(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
