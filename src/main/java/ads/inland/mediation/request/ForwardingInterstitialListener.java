/*
 * Adapts an AdCallback to RewardedAdListener, passing click and show straight through.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.model.AdEvent;

public final class ForwardingInterstitialListener implements RewardedAdListener {

    public final AdCallback delegate;

    public ForwardingInterstitialListener(AdCallback delegate) {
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
        // On dismissal the delegate hears a reward, then a fresh AdEvent, then the dismissal, in
        // that order.
        delegate.onAdRewarded();
        delegate.onAdEvent(new AdEvent());
        delegate.onAdDismissed();
    }

    @Override
    public final void onAdShown() {
        delegate.onAdShown();
    }
}
