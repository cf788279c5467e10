/* Stand-in for the Kuaishou (KS) ad SDK:  a loaded full-screen video. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    int getECPM();

    /** Tells the ad the price it won its auction at. */
    void setBidEcpm(int ecpm);

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
