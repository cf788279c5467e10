/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  a KsRewardVideoAd. */
package com.kwad.components.ad.reward;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class h_2 implements KsRewardVideoAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private KsRewardVideoAd.RewardAdInteractionListener listener;
    private boolean shown;

    public h_2(KsScene scene, Creative creative) {
        this.creative = creative;
        this.mAdTemplate = new AdTemplate(scene.getPosId(), creative.toJson());
    }

    private int bidEcpm;

    @Override
    public int getECPM() {
        return creative.ecpm;
    }

    @Override
    public void setBidEcpm(int ecpm) {
        this.bidEcpm = ecpm;
    }

    public int getBidEcpm() {
        return bidEcpm;
    }

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public void setRewardAdInteractionListener(KsRewardVideoAd.RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        StandInAds.showFullScreen(activity, creative, new FullScreenListener() {
            @Override
            public void onShown() {
                if (listener != null) listener.onVideoPlayStart();
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
