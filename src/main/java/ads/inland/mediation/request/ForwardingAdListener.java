package ads.inland.mediation.request;

import ads.inland.mediation.model.AdEvent;

/**
 * Adapts a FullScreenAdListener to the AdSlot2 callback shape, forwarding click, dismiss and
 * shown.
 */
public final class ForwardingAdListener implements AdSlot2 {

    public final FullScreenAdListener delegate;

    public ForwardingAdListener(FullScreenAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        delegate.onAdDismissed();
    }

    @Override
    public final void onAdShown() {
        delegate.onAdShown();
    }

    /**
     * Events are dropped here because FullScreenAdListener has no event callback to receive them.
     */
    @Override
    public final void onAdEvent(AdEvent adEvent) {

    }
}
