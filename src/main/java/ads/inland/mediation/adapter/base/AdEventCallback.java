package ads.inland.mediation.adapter.base;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.AdInfo;
import app.library.model.Book;

/**
 * Hears how one ad network's load ended: {@link #onAdLoaded} with the loaded ad, or
 * {@link #onAdFailed} with the reason. The adapters and their base classes name these calls in
 * several ways; the other methods lead to the two.
 */
public interface AdEventCallback<Ad> {

    /**
     * The flag tells the listener whether this event is a load.
     */
    void onAdEvent(AdInfo info, Book book, boolean load);

    /** The network delivered {@code ad}; {@code fromCache} when it was waiting in a cache. */
    void onAdLoaded(Object ad, boolean fromCache);

    /** The network could not deliver an ad. */
    void onAdFailed(AdErrorInfo error, Book book);

    default void onAdSucceed(Object ad, boolean fromCache) {
        onAdLoaded(ad, fromCache);
    }

    default void onAdReceived(Object ad, boolean fromCache) {
        onAdLoaded(ad, fromCache);
    }

    default void onAdFail(AdErrorInfo error, Book book) {
        onAdFailed(error, book);
    }

    default void onError(AdErrorInfo error, Book book) {
        onAdFailed(error, book);
    }

    default void onFailed(AdErrorInfo error, Book book) {
        onAdFailed(error, book);
    }

    /** The form the ad loader reports with; {@code retry} is not used. */
    default void onFailed(AdErrorInfo error, Book book, boolean retry) {
        onAdFailed(error, book);
    }

    default void onLoadFailed(AdErrorInfo error, Book book) {
        onAdFailed(error, book);
    }

    default void onFailure(AdErrorInfo error, Book book) {
        onAdFailed(error, book);
    }
}
