package org.lorvaria.ssplib;

/** Told the outcome of a splash load. */
public interface ISplashAdLoadListener {
    void onAdLoaded(ISspSplashAd ad);

    void onFailed(int errorCode, String errorMsg);
}
