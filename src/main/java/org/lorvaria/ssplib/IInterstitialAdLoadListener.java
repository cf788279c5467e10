package org.lorvaria.ssplib;

/** Told the outcome of an interstitial load. */
public interface IInterstitialAdLoadListener {
    void loadSuccess(SspInterstitialAd ad);

    void loadFail(String message, int code);
}
