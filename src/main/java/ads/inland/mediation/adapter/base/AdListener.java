package ads.inland.mediation.adapter.base;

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

}
