/*
 * Adapts the generic ad event callback to dialog ads. Every method declared here has an empty or
 * forwarding default, so implementers override only what they need. Base failures reach onFailed
 * with false as the third argument.
 */
package ads.inland.mediation.adapter.dialog;

import ads.inland.mediation.adapter.loader.LoadedAd;
import app.library.model.Book;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.base.util.AdErrorInfo;

public interface AdLoadListener extends AdEventCallback<DialogAd> {

    default void onAdLoaded(LoadedAd ad, Book book) {
    }

    default void onAdChecked(DialogAd ad, boolean isChecked) {
    }

    // Another generation of these listeners implements only onLoaded, onError and onFailed: the
    // base's calls are handed to them.
    default void onLoaded(DialogAd ad, boolean pull) {
    }

    @Override
    default void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
    }

    @Override
    default void onAdLoaded(Object ad, boolean fromCache) {
        // Non-DialogAd objects, and null, are dropped without a call, so the cast below cannot
        // fail.
        if (ad instanceof DialogAd) {
            onLoaded((DialogAd) ad, fromCache);
        }
    }

    @Override
    default void onAdFailed(AdErrorInfo error, Book book) {
        onFailed(error, book, false);
    }

}
