package ads.core;

import app.ad.loader.AdCallback;

/**
 * The show listener of a network ad, as the splash, interstitial and rewarded adapters tell it:
 * the mediation ad callback, with a show failure named as such.
 */
public interface NetworkAdShowListener extends AdCallback {
    default void onShowFailed() {
        onAdFailedToShow();
    }

    /** The rewarded adapter's name for onShowFailed. */
    default void onAdShowFail() {
        onAdFailedToShow();
    }
}
