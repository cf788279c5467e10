/* Stand-in for the GroMore (ByteDance mediation) SDK: the native ad served for a banner unit (see
 * GMStandInNativeAd); its shows and clicks are told to the banner's listener.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMStandInNativeAd;

import standin.ads.Creative;

public class GMNativeAdInfo extends GMStandInNativeAd {
    private final GMBannerAd banner;

    GMNativeAdInfo(Context context, Creative creative, GMBannerAd banner) {
        super(context, creative, false);
        this.banner = banner;
    }

    /** A native ad of the app's own making (it overrides the getters), tied to no banner. */
    protected GMNativeAdInfo() {
        super(null, null, false);
        this.banner = null;
    }

    @Override
    protected GMNativeAdListener listener() {
        final GMBannerAdListener listener = banner == null ? null : banner.listener();
        if (listener == null) {
            return null;
        }
        return new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }
        };
    }
}
