package ads.inland.mediation.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.image.ImageAd;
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
    AdCreator<EventTracker<?>, AdSlot2, FullScreenAdListener> splashWrapper = ApiCallback::createEventListener;

    AdCreator<EventTracker<?>, AdCallback, RewardedAdListener> callbackWrapper = ApiCallback::createActionHelper;

    AdCreator<ImageAd<?>, AdCallback, AdCallback> imageWrapper = ApiCallback::createCallback;

    AdCreator<BaseNativeAd<?>, RewardedAdListener, AdDismissListener> nativeWrapper = ApiCallback::createInteraction;

    AdCreator<BaseNativeAd<?>, FullScreenAdListener, AdDismissListener> listenerWrapper = ApiCallback::createInteractionListener;

    AdCreator<ImageAd<?>, RewardedAdListener, AdCallback> slotWrapper = ApiCallback::createLoader;

    AdCreator<ImageAd<?>, FullScreenAdListener, AdSlot2> adWrapper = ApiCallback::createActionListener;

    /**
     * Must return a non-null listener that reports back to the given callback.
     */
    @NonNull
    T wrap(@NonNull Ad ad, @NonNull F callback);
}
