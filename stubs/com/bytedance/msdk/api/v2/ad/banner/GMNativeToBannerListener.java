/* Stand-in for the GroMore (ByteDance mediation) SDK: lets the app render a banner whose served ad
 * is a native one.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public interface GMNativeToBannerListener {
    View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo);
}
