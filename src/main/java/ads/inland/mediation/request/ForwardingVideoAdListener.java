/*
 * Wraps an AdCallback in another AdCallback, passing click, show, AdEvent and video-complete calls
 * straight through, while the reward moves to dismissal.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.interstitial.RewardInfo;
import ads.inland.mediation.model.AdEvent;

public final class ForwardingVideoAdListener implements AdCallback {

    public final AdCallback delegate;

    public ForwardingVideoAdListener(AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdRewarded() {

    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // The reward is raised here, right before the dismissal, so the delegate hears one reward
        // for each dismissal; unlike ForwardingInterstitialListener, no AdEvent is added.
        delegate.onAdRewarded();
        delegate.onAdDismissed();
    }

    @Override
    public final void onAdShown() {
        delegate.onAdShown();
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        delegate.onAdEvent(adEvent);
    }

    @Override
    public final void onVideoComplete() {
        delegate.onVideoComplete();
    }

    /**
     * Left empty like onAdRewarded, so the source's reward does not reach the delegate a second time.
     */
    @Override
    public final void onReward(RewardInfo rewardInfo) {
    }
}
