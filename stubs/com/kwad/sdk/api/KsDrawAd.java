/* Stand-in for the Kuaishou (KS) ad SDK:  a loaded draw (full-height feed video) ad. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    int getECPM();

    /** Tells the ad the price it won its auction at. */
    void setBidEcpm(int ecpm);

    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
