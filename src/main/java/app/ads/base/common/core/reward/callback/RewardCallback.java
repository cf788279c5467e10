package app.ads.base.common.core.reward.callback;

/** Told when the reward is granted. */
public interface RewardCallback {
    void onRewarded();
}
