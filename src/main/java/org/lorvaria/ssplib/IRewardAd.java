package org.lorvaria.ssplib;

/** A loaded rewarded video ad. */
public interface IRewardAd extends Bidder {
    long getExpireTimeMills();

    void setEventListener(IRewardAdEventListener listener);

    void show();

    void destroy();
}
