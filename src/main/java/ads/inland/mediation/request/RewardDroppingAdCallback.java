/*
 * Passes shown, dismissed, clicked and video-complete events to a RewardedAdListener, while reward
 * calls stop here and go no further.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;

/**
 * Forwards events to an SelfRewardingAdListener but drops rewards.
 */
public final class RewardDroppingAdCallback implements AdCallback {
    public final RewardedAdListener actionHelper;

    public RewardDroppingAdCallback(RewardedAdListener helper) {
        this.actionHelper = helper;
    }

    @Override
    public final void onAdShown() {
        this.actionHelper.onAdShown();
    }

    @Override
    public final void onAdDismissed() {
        this.actionHelper.onAdDismissed();
    }

    @Override
    public final void onAdClicked() {
        this.actionHelper.onAdClicked();
    }

    @Override
    public final void onVideoComplete() {
        this.actionHelper.onVideoComplete();
    }

    /**
     * Empty body: the RewardItem overload inherited from AdActionListener routes here as well, so
     * both reward forms are dropped.
     */
    @Override
    public final void onReward(RewardInfo rewardInfo) {
    }
}
