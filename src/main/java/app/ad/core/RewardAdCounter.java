package app.ad.core;

import app.ads.camera.module.ad.reward.RewardTexts;

/** The reward offer's wording on the result pages. */
public final class RewardAdCounter {
    public static final RewardAdCounter INSTANCE = new RewardAdCounter();

    private RewardAdCounter() {
    }

    /** "Watch one video, use it 10 times". */
    public String getTenTimesRewardText() {
        return RewardTexts.tenTimesReward.text();
    }
}
