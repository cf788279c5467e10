/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  a draw ad. */
package com.kwad.components.ad.draw;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.ads.Creative;
import standin.ads.StandInAds;

public class c_2 implements KsDrawAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private AdInteractionListener listener;

    public c_2(KsScene scene, Creative creative) {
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
    public View getDrawView(Context context) {
        return StandInAds.adView(context, creative, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }
        }, () -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
