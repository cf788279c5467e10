package ad.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Observes full-screen ad requests (interstitial and reward); register through
 * {@link ListenerRegistry}.
 */
public interface FullScreenAdObserver {

    void onLoad(@NonNull Request2 request, @Nullable String adUnitId);

    void onShow(@NonNull Request2 request, @Nullable String adUnitId);

    // The calls of the host-page full-screen ads (InlandFullScreenAd); observers that don't
    // watch those leave them as they are.
    default void onListenerSet(@NonNull InlandFullScreenAd ad, @Nullable ads.inland.mediation.request.FullScreenAdListener listener, @Nullable String adUnitId) {
    }

    default void onLoadCallbackSet(@NonNull InlandFullScreenAd ad, @Nullable ads.inland.mediation.request.AdLoadCallback callback, @Nullable String adUnitId) {
    }

    default void onShow(@NonNull InlandFullScreenAd ad, @Nullable NativeInterstitialLayout layout, boolean showOnLoad) {
    }

    default void onLoadingCheck(@NonNull InlandFullScreenAd ad, @Nullable String adUnitId) {
    }

    default void onPause(@NonNull InlandFullScreenAd ad, @Nullable String adUnitId) {
    }

    default void onRelease(@NonNull InlandFullScreenAd ad, @Nullable String adUnitId) {
    }

    default void onDestroy(@NonNull InlandFullScreenAd ad, @Nullable String adUnitId) {
    }
}
