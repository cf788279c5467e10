/* Stand-in for the Kuaishou (KS) ad SDK:  a loaded interstitial. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    int getECPM();

    /** Tells the ad the price it won its auction at. */
    void setBidEcpm(int ecpm);

    /** 1 for a video interstitial, 2 for an image one. */
    int getMaterialType();

    boolean isAdEnable();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
