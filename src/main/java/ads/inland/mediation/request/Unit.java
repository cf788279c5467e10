package ads.inland.mediation.request;

/**
 * Forwards the three interaction events to the ActionHelper and adds nothing.
 */
public final class Unit implements AdDismissListener {
    public final RewardedAdListener helper;

    public Unit(RewardedAdListener helper) {
        this.helper = helper;
    }

    @Override
    public final void onAdShown() {
        this.helper.onAdShown();
    }

    @Override
    public final void onAdDismissed() {
        this.helper.onAdDismissed();
    }

    @Override
    public final void onAdClicked() {
        this.helper.onAdClicked();
    }
}
