/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  a KsFullScreenVideoAd. */
package com.kwad.components.ad.fullscreen;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class d implements KsFullScreenVideoAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public d(KsScene scene, Creative creative) {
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
    public void setFullScreenVideoAdInteractionListener(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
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
                if (listener != null) listener.onVideoPlayEnd();
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
