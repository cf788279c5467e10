/*
 * A single-method interface whose wrap turns a callback of type F into a listener of type T for a
 * given ad, which lets each constant be a method reference to an AdListenerFactory factory.
 * Callers pick the constant that matches the ad kind, the callback they hold and the listener they
 * need.
 */
package ads.inland.mediation.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.image.ImageAd;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdCreator<Ad, F extends BaseAdListener, T extends BaseAdListener> {

    /**
     * Each constant delegates to an AdListenerFactory factory; generic order is ad, input callback,
     * returned listener.
     */
    AdCreator<BaseFullScreenAdAdapter<?>, AdSlot2, FullScreenAdListener> splashWrapper = AdListenerFactory::createEventListener;

    AdCreator<BaseFullScreenAdAdapter<?>, AdCallback, RewardedAdListener> callbackWrapper = AdListenerFactory::createActionHelper;

    AdCreator<ImageAd<?>, AdCallback, AdCallback> imageWrapper = AdListenerFactory::createCallback;

    AdCreator<BaseNativeAd<?>, RewardedAdListener, AdDismissListener> nativeWrapper = AdListenerFactory::createInteraction;

    AdCreator<BaseNativeAd<?>, FullScreenAdListener, AdDismissListener> listenerWrapper = AdListenerFactory::createInteractionListener;

    AdCreator<ImageAd<?>, RewardedAdListener, AdCallback> slotWrapper = AdListenerFactory::createLoader;

    /**
     * Runs the opposite way to splashWrapper: a FullScreenAdListener goes in and an AdSlot2 comes
     * out.
     */
    AdCreator<ImageAd<?>, FullScreenAdListener, AdSlot2> adWrapper = AdListenerFactory::createActionListener;

    @NonNull
    T wrap(@NonNull Ad ad, @NonNull F callback);
}
