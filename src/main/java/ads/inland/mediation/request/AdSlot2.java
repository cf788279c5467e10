package ads.inland.mediation.request;

import ad.interstitial.RewardItem;
import ads.inland.mediation.model.AdEvent;

/**
 * Events of a full-screen ad while it is shown: shown, clicked, dismissed, and the reward a
 * reward ad grants.
 */
public interface AdSlot2 extends AdDismissListener {
    void onReward(RewardItem rewardItem);

    /** The user earned the ad's reward. */
    default void onAdRewarded() {
    }

    /** The dialog ads' reward: the user earned it (the info names no amount). */
    default void onReward(ads.inland.mediation.interstitial.RewardInfo rewardInfo) {
        onAdRewarded();
    }

    /** A lifecycle event of the shown ad. */
    default void onAdEvent(AdEvent event) {
    }
}
