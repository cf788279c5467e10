/*
 * Adapts a FullScreenAdListener to AdSlot2, so a full-screen listener can sit where an AdSlot2 is
 * expected; click, dismiss and show pass straight through.
 */
package ads.inland.mediation.request;

import ad.interstitial.RewardItem;
import ads.inland.mediation.adapter.event.AdEvent;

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

    public final void onReward(RewardItem rewardItem) {
        // Only a RewardedAdListener delegate hears the reward, and it does not get the RewardItem
        // itself; any other delegate hears nothing.
        if (delegate instanceof RewardedAdListener) {
            ((RewardedAdListener) delegate).onAdRewarded();
        }
    }

    public final void onAdEvent(AdEvent adEvent) {

    }
}
