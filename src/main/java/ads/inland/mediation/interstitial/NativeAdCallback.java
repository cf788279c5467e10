package ads.inland.mediation.interstitial;

import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;

/** Observes the unified ad loaders' calls; register through {@link ListenerRegistry}. */
public interface NativeAdCallback {
    default void onLoad(AbstractAdLoader loader, AdSlot2 slot, String unitId) {
    }

    default void onRequest(AbstractAdLoader loader, AdResponseListener callback, String unitId) {
    }

    default void onShow(AbstractAdLoader loader) {
    }

    default void onClose(AbstractAdLoader loader, String unitId) {
    }

    default void onDestroy(AbstractAdLoader loader, String unitId) {
    }
}
