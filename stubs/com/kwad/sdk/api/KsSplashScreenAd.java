/* Stand-in for the Kuaishou (KS) ad SDK:  a loaded splash ad. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    int getECPM();

    /** Tells the ad the price it won its auction at. */
    void setBidEcpm(int ecpm);

    boolean isAdEnable();

    /** The splash view; the listener hears its show, click, skip and end. */
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
