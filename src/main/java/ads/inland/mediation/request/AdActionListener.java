package ads.inland.mediation.request;

import app.ads.core.interstitial.RewardInfo;

/**
 * Adds dismissal and reward events to StringDecoder.
 */
public interface AdActionListener extends StringDecoder {
    void onAdDismissed();

    void onReward(RewardInfo rewardInfo);
}
