/* Stand-in for the GroMore (ByteDance mediation) SDK: a full-screen video ad (see GMStandInFullScreenAd). */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMStandInFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import standin.ads.FullScreenListener;

public class GMFullVideoAd extends GMStandInFullScreenAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        load(true, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity host) {
        final GMFullVideoAdListener l = listener;
        open(host, new FullScreenListener() {
            private boolean completed;

            @Override
            public void onShown() {
                if (l != null) {
                    l.onFullVideoAdShow();
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onFullVideoAdClick();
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
                    l.onFullVideoAdClosed();
                }
            }
        });
    }
}
