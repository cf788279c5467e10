package ads.inland.mediation.request;

import ad.interstitial.RewardItem;
import ads.inland.mediation.interstitial.RewardInfo;

/**
 * Adds dismissal and reward events to an ad slot; the slot's reward reaches
 * {@link #onReward(RewardInfo)} under its name.
 */
public interface AdActionListener extends AdSlot2 {
    void onAdDismissed();

    void onReward(RewardInfo rewardInfo);

    @Override
    default void onReward(RewardItem rewardItem) {
        RewardInfo info = new RewardInfo();
        info.type = rewardItem == null ? null : rewardItem.getName();
        onReward(info);
    }
}
