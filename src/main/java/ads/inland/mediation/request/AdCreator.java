package ads.inland.mediation.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import ads.inland.mediation.adapter.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.event.EventTracker;

/**
 * Converters that wrap an ad and a callback of one listener type into another.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdCreator<Ad, F extends BaseAdListener, T extends BaseAdListener> {

    /**
     * Each constant delegates to an ApiCallback factory; generic order is ad, input callback,
     * returned listener.
     */
    AdCreator<EventTracker<?>, AdSlot2, FullScreenAdListener> fullScreenCreator = ApiCallback::createFullScreen;

    AdCreator<EventTracker<?>, AdCallback, RewardedAdListener> rewardedCreator = ApiCallback::createRewarded;

    AdCreator<ads.inland.mediation.adapter.dialog.EventTracker<?>, AdCallback, AdCallback> callbackCreator = ApiCallback::createCallback;

    AdCreator<BaseNativeAd<?>, RewardedAdListener, AdDismissListener> nativeCreator = ApiCallback::createNative;

    AdCreator<BaseNativeAd<?>, FullScreenAdListener, AdDismissListener> nativeFullScreenCreator = ApiCallback::createNativeFullScreen;

    AdCreator<ads.inland.mediation.adapter.dialog.EventTracker<?>, RewardedAdListener, AdCallback> rewardedCallbackCreator = ApiCallback::createRewardedCallback;

    AdCreator<ads.inland.mediation.adapter.dialog.EventTracker<?>, FullScreenAdListener, AdSlot2> fullScreenSlotCreator = ApiCallback::createFullScreenSlot;

    /**
     * Must return a non-null listener that reports back to the given callback.
     */
    @NonNull
    T create(@NonNull Ad ad, @NonNull F callback);
}
