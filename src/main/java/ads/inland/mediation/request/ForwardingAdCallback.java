/*
 * Delegates every AdCallback event unchanged to the wrapped callback, so it can stand wherever an
 * AdCallback is expected.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;
import ads.inland.mediation.model.AdEvent;

public final class ForwardingAdCallback implements AdCallback {
    /**
     * Receives every forwarded call; a null here makes each event throw NullPointerException.
     */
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
        // A RewardItem passed to the inherited default overload is converted to a RewardInfo and
        // arrives here too.
        this.callback.onReward(rewardInfo);
    }

    @Override
    public final void onAdRewarded() {
        this.callback.onAdRewarded();
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        this.callback.onAdEvent(adEvent);
    }
}
