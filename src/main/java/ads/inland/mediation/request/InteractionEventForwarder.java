/*
 * Passes shown, dismissed and clicked events straight to a RewardedAdListener, each to the method
 * of the same name.
 */
package ads.inland.mediation.request;

/**
 * Forwards the three interaction events to the SelfRewardingAdListener and adds nothing.
 */
public final class InteractionEventForwarder implements AdDismissListener {
    /**
     * Fixed at construction; all three events go to it.
     */
    public final RewardedAdListener helper;

    public InteractionEventForwarder(RewardedAdListener helper) {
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
