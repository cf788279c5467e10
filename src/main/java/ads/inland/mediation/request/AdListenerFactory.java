package ads.inland.mediation.request;

import ads.mediation.sdk.core.nativead.BaseNativeAd;

import ads.inland.mediation.adapter.image.ImageAd;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;

public final class AdListenerFactory {

    public static FullScreenAdListener createEventListener(BaseFullScreenAdAdapter<?> tracker, AdSlot2 listener) {
        return new ActionListenerAdapter(listener);
    }

    public static AdSlot2 createActionListener(ImageAd<?> config, FullScreenAdListener eventListener) {
        return new ForwardingAdListener(eventListener);
    }

    // Wraps the callback so that video completion is forwarded only when the source supports it.
    public static AdCallback createCallback(ImageAd<?> tracker, AdCallback callback) {
        if (tracker.isVideoCompletionCallbackSupported()) {
            return new ForwardingAdCallback(callback);
        }
        return new NoVideoEndAdCallback(callback);
    }

    public static AdDismissListener createInteractionListener(BaseNativeAd<?> ad, FullScreenAdListener eventListener) {
        return new AdEventAdapter(eventListener);
    }

    public static AdCallback createLoader(ImageAd<?> tracker, RewardedAdListener helper) {
        return new RewardDroppingAdCallback(helper);
    }

    /**
     * Video types get RewardOnDismissActionHelper, which grants a reward on every dismissal. Other types go through
     * NoRewardActionHelper.
     */
    public static SelfRewardingAdListener createActionHelper(BaseFullScreenAdAdapter<?> tracker, AdCallback adAction) {
        if (tracker.isVideoType()) {
            return new RewardOnDismissActionHelper(adAction);
        }
        return new NoRewardActionHelper(adAction);
    }

    public static AdDismissListener createInteraction(BaseNativeAd<?> template, RewardedAdListener helper) {
        return new InteractionEventForwarder(helper);
    }
}
