/* Stand-in for the GroMore (ByteDance mediation) SDK: a served native ad (see GMStandInNativeAd). */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import standin.ads.Creative;

public class GMNativeAd extends GMStandInNativeAd {
    private GMNativeAdListener listener;

    public GMNativeAd(Context context, Creative creative, boolean express) {
        super(context, creative, express);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    /** The served creatives advertise no app (see GMStandInNativeAd). */
    @Override
    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    @Override
    protected GMNativeAdListener listener() {
        return listener;
    }
}
