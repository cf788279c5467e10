/* Stand-in for the GroMore (ByteDance mediation) SDK: an interstitial (see GMStandInFullScreenAd). */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMStandInFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import standin.ads.FullScreenListener;

public class GMInterstitialAd extends GMStandInFullScreenAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        load(false, callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity host) {
        final GMInterstitialAdListener l = listener;
        open(host, new FullScreenListener() {
            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdOpened();
                    l.onInterstitialShow();
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onInterstitialAdClick();
                    l.onAdLeftApplication();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    l.onInterstitialClosed();
                }
            }
        });
    }
}
