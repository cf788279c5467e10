package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;
import ads.inland.mediation.model.AdEvent;

/**
 * The callback of a source that can't tell when its video ends: every event but video completion
 * is handed on (see {@link ForwardingAdCallback} for the sources that can).
 */
public final class NoVideoEndAdCallback implements AdCallback {
    public final AdCallback callback;

    public NoVideoEndAdCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }

    @Override
    public void onAdDismissed() {
        callback.onAdDismissed();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onReward(RewardInfo rewardInfo) {
        callback.onReward(rewardInfo);
    }

    @Override
    public void onAdRewarded() {
        callback.onAdRewarded();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        callback.onAdEvent(adEvent);
    }
}
