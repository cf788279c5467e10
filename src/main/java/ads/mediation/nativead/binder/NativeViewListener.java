package ads.mediation.nativead.binder;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import app.library.model.Book;

/** Hears how one network's native load ended (see {@link AdEventCallback}). */
public interface NativeViewListener extends AdEventCallback<NativeAd> {
    // Another generation of these listeners implements only onLoaded, onError and onFailed: the
    // base's calls are handed to them.
    default void onLoaded(BaseNativeAd nativeAd, boolean pull) {
    }

    @Override
    default void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
    }

    @Override
    default void onAdLoaded(Object ad, boolean fromCache) {
        if (ad instanceof BaseNativeAd) {
            onLoaded((BaseNativeAd) ad, fromCache);
        }
    }

    @Override
    default void onAdFailed(AdErrorInfo error, Book book) {
        onFailed(error, book, false);
    }
}
