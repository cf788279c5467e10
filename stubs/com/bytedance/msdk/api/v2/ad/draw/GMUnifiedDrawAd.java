/* Stand-in for the GroMore (ByteDance mediation) SDK: loads draw (video feed) ads for an ad
 * unit; the ads are made from the request (see GMStandIn).
 */
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAds;

public class GMUnifiedDrawAd extends TTLoadBase {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedDrawAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotDraw slot, GMDrawAdLoadCallback callback) {
        final AdError error = GMStandIn.refusal(adUnitId);
        final int count = slot == null ? 1 : slot.getAdCount();
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onAdLoadFail(error);
                return;
            }
            List<GMDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMDrawAd(context, GMStandIn.creative(adUnitId, i, true), true));
            }
            showEcpm = ads.get(0).getShowEcpm();
            callback.onAdLoadSuccess(ads);
        });
    }
}
