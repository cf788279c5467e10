/* Stand-in for the GroMore (ByteDance mediation) SDK: a served draw (full-screen video feed) ad
 * (see GMStandInNativeAd).
 */
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMStandInNativeAd;

import standin.ads.Creative;

public class GMDrawAd extends GMStandInNativeAd {
    private GMDrawAdListener listener;

    public GMDrawAd(Context context, Creative creative, boolean express) {
        super(context, creative, express);
    }

    public void setDrawAdListener(GMDrawAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected GMNativeAdListener listener() {
        return listener;
    }
}
