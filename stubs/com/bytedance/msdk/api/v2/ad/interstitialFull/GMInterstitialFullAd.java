/* Stand-in for the GroMore (ByteDance mediation) SDK: a full-screen (video) interstitial (see GMStandInFullScreenAd). */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMStandInFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.ads.FullScreenListener;

public class GMInterstitialFullAd extends GMStandInFullScreenAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        load(true, () -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity host) {
        final GMInterstitialFullAdListener l = listener;
        open(host, new FullScreenListener() {
            private boolean completed;

            @Override
            public void onShown() {
                if (l != null) {
                    l.onAdOpened();
                    l.onInterstitialFullShow();
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onInterstitialFullClick();
                    l.onAdLeftApplication();
                }
            }

            @Override
            public void onVideoComplete() {
                completed = true;
                if (l != null) {
                    l.onVideoComplete();
                }
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    if (!completed) {
                        l.onSkippedVideo();
                    }
                    l.onInterstitialFullClosed();
                }
            }
        });
    }
}
