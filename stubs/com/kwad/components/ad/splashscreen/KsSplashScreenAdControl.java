/* Stand-in for the Kuaishou (KS) ad SDK: the SDK-internal implementation of  a splash ad. */
package com.kwad.components.ad.splashscreen;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import standin.ads.Creative;
import standin.ads.StandInAds;

public class KsSplashScreenAdControl implements KsSplashScreenAd {
    public final AdTemplate mAdTemplate;
    public final Creative creative;
    private boolean ended;

    public KsSplashScreenAdControl(KsScene scene, Creative creative) {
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
        return !ended;
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        final Runnable end = () -> {
            if (!ended) {
                ended = true;
                listener.onAdShowEnd();
            }
        };
        View view = StandInAds.adView(context, creative, () -> {
            listener.onAdShowStart();
            StandInAds.MAIN.postDelayed(end, StandInAds.SPLASH_MILLIS);
        }, listener::onAdClicked);
        view.setOnLongClickListener(v -> {
            if (!ended) {
                ended = true;
                StandInAds.MAIN.removeCallbacks(end);
                listener.onSkippedAd();
                listener.onAdShowEnd();
            }
            return true;
        });
        return view;
    }
}
