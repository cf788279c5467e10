/* Stand-in for the GroMore (ByteDance mediation) SDK: loads native ads for an ad unit; the ads
 * are made from the request (see GMStandIn); style type 1 asks for SDK-rendered ("express") ads.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAds;

public class GMUnifiedNativeAd extends TTLoadBase {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        final AdError error = GMStandIn.refusal(adUnitId);
        final int count = slot == null ? 1 : slot.getAdCount();
        final boolean express = slot != null && slot.getAdStyleType() == 1;
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onAdLoadedFail(error);
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(context, GMStandIn.creative(adUnitId, i, false), express));
            }
            showEcpm = ads.get(0).getShowEcpm();
            callback.onAdLoaded(ads);
        });
    }
}
