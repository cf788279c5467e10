package org.lorvaria.ssplib;

/** Told the outcome of a native load. */
public interface INativeAdLoadListener {
    void loadSuccess(ISspNativeAd ad);

    void loadFail(String message, int code);
}
