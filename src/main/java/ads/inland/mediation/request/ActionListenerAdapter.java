package ads.inland.mediation.request;

/**
 * Hands the shown, click and dismiss events of a full-screen ad on to an ad slot.
 */
public final class ActionListenerAdapter implements FullScreenAdListener {
    public final AdSlot2 slot;

    public ActionListenerAdapter(AdSlot2 slot) {
        this.slot = slot;
    }

    @Override
    public void onAdShown() {
        slot.onAdShown();
    }

    @Override
    public void onAdClicked() {
        slot.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        slot.onAdDismissed();
    }
}
