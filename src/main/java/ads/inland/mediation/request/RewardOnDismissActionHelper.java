package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;

/**
 * Adapts an AdCallback to SelfRewardingAdListener and adds a reward whenever the ad is dismissed.
 */
public final class RewardOnDismissActionHelper implements SelfRewardingAdListener {
    public final AdCallback callback;

    public RewardOnDismissActionHelper(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdShown() {
        this.callback.onAdShown();
    }

    // Grants the reward when the ad is dismissed, before forwarding the dismissal.
    @Override
    public final void onAdDismissed() {
        this.callback.onReward(new RewardInfo());
        this.callback.onAdDismissed();
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    @Override
    public final void onVideoComplete() {
        this.callback.onVideoComplete();
    }
}
