package org.lorvaria.ssplib;

/** Events of a shown interstitial ad. */
public interface IInterstitialAdEventListener {
    void onImpression();

    void onClick();

    void onClose();
}
