/* Stand-in for the GroMore (ByteDance mediation) SDK: what a shown native ad tells. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
