package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;

/**
 * Passes every event, video completion included, unchanged to the wrapped callback.
 */
public final class ForwardingAdCallback implements AdCallback {
    public final AdCallback callback;

    public ForwardingAdCallback(AdCallback action) {
        this.callback = action;
    }

    @Override
    public final void onAdShown() {
        this.callback.onAdShown();
    }

    @Override
    public final void onAdDismissed() {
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

    @Override
    public final void onReward(RewardInfo rewardInfo) {
        this.callback.onReward(rewardInfo);
    }
}
