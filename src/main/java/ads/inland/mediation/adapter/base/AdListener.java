package ads.inland.mediation.adapter.base;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.AdInfo;
import app.library.model.Book;

/**
 * Load callbacks of an ad request: the loaded ad (and whether it came from the cache), a failure
 * with its error, and the end of the request.
 */
public interface AdListener <T extends AdSourceBase>{
    void onLoaded(T baseAdSource, boolean fromCache);

    void onCompleted(Book mBook);

    void onFailed(AdInfo adInfo, Book book);

    // The inland loaders' names (ads.inland.mediation.loader.AbstractAdLoader) for the same calls.
    default void onAdLoaded(T ad, boolean fromCache) {
        onLoaded(ad, fromCache);
    }

    default void onEvent(AdErrorInfo error, Book book) {
        onFailed(new AdInfo(error.code, error.message), book);
    }

    default void onAdFailed(Book book) {
        onCompleted(book);
    }

}
