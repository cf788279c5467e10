/* Stand-in for the GroMore (ByteDance mediation) SDK: loads a banner for an ad unit; the served ad
 * is a native one made from the request (see GMStandIn). Its view is the app's own rendering when
 * the app gave a GMNativeToBannerListener, else the SDK-rendered one.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAds;

public class GMBannerAd extends TTLoadBase {
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private GMNativeToBannerListener nativeToBannerListener;
    private GMNativeAdInfo ad;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        final AdError error = GMStandIn.refusal(adUnitId);
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            ad = new GMNativeAdInfo(activity, GMStandIn.creative(adUnitId, 0, false), this);
            showEcpm = ad.getShowEcpm();
            callback.onAdLoaded();
        });
    }

    GMBannerAdListener listener() {
        return listener;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
        this.nativeToBannerListener = listener;
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    /** The banner's view; null before a load succeeded or after destroy. */
    public View getBannerView() {
        if (!isReady()) {
            return null;
        }
        if (nativeToBannerListener != null) {
            return nativeToBannerListener.getGMBannerViewFromNativeAd(ad);
        }
        ad.render();
        return ad.getExpressView();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return showEcpm;
    }

    /** The ads kept for later loads: the stand-in keeps none. */
    public List<GMAdEcpmInfo> getCacheList() {
        return new ArrayList<>();
    }

    public void onResume() {
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }
}
