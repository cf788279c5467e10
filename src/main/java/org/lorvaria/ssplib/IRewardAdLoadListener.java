package org.lorvaria.ssplib;

/** Told the outcome of a rewarded video load. */
public interface IRewardAdLoadListener {
    void loadSuccess(SspRewardAd ad);

    void loadFailed(String message, int code);
}
