/* Stand-in for the GroMore (ByteDance mediation) SDK: what a shown banner ad tells. */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();

    void onAdShowFail(AdError adError);
}
