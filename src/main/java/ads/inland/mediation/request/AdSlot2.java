package ads.inland.mediation.request;

import ad.interstitial.RewardItem;

/**
 * Events of a full-screen ad while it is shown: shown, clicked, dismissed, and the reward a
 * reward ad grants.
 */
public interface AdSlot2 extends AdDismissListener {
    void onReward(RewardItem rewardItem);
}
