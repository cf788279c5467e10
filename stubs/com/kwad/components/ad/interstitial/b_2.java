/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  an interstitial. */
package com.kwad.components.ad.interstitial;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class b_2 implements KsInterstitialAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private AdInteractionListener listener;
    private boolean shown;

    public b_2(KsScene scene, Creative creative) {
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
    public int getMaterialType() {
        return creative.video ? 1 : 2;
    }

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        StandInAds.showFullScreen(activity, creative, new FullScreenListener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) listener.onVideoPlayEnd();
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            }
        });
    }
}
