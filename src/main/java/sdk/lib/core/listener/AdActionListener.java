package sdk.lib.core.listener;

import ad.interstitial.RewardItem;
import ads.inland.mediation.request.AdSlot2;
import sdk.lib.core.model.AdError;

/** A rewarded video's events as the guide hears them: shown, clicked, dismissed, failed. */
public interface AdActionListener extends AdSlot2 {
    void onAdFailed(AdError adError);

    @Override
    void onAdShow();

    @Override
    default void onAdShown() {
        onAdShow();
    }

    @Override
    default void onReward(RewardItem rewardItem) {
    }
}
