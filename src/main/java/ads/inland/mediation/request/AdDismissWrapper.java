/*
 * Adapts an AdSlot2 to FullScreenAdListener, passing each call straight through.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.model.AdEvent;

public final class AdDismissWrapper implements FullScreenAdListener{

    public final AdSlot2 delegate;

    public AdDismissWrapper(AdSlot2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        // A fresh AdEvent reaches the delegate before its dismissal, so it hears the event first.
        delegate.onAdEvent(new AdEvent());
        delegate.onAdDismissed();
    }

    @Override
    public final void onAdShown() {
        delegate.onAdShown();
    }

}
