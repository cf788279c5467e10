package ad.mediation.interstitial.core;

import app.ad.loader.AdCallback;

/**
 * The show listener of a network interstitial: the mediation ad callback, with a show failure
 * named as the interstitial senders name it.
 */
public interface InterstitialShowListener extends AdCallback {
    default void onAdShowFailed() {
        onAdFailedToShow();
    }
}
