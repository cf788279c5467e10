package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;

/**
 * Passes every event, video completion included, unchanged to the wrapped callback.
 */
public final class StringUtils implements AdCallback {
    public final AdCallback callback;

    public StringUtils(AdCallback action) {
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
