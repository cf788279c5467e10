package ads.inland.mediation.request;

/**
 * Forwards shown, dismissed and clicked events to an AdDownloadEventListener, one for one.
 */
public final class AdEventAdapter implements AdDismissListener {
    public final FullScreenAdListener listener;

    public AdEventAdapter(FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdShown() {
        this.listener.onAdShown();
    }

    @Override
    public final void onAdDismissed() {
        this.listener.onAdDismissed();
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked();
    }
}
