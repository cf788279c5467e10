package org.lorvaria.ssplib;

/** Events of a shown rewarded video ad. */
public interface IRewardAdEventListener {
    void onAdDisplay();

    void onAdClick();

    void onAdClose();

    /** The user watched enough to earn the reward. */
    void onAdReward();
}
