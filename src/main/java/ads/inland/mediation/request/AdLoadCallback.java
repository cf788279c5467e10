package ads.inland.mediation.request;

import ad.interstitial.InlandFullScreenAd;
import ads.inland.mediation.adapter.base.AdListener;
import ads.inland.mediation.model.FullScreenAdSource;
import app.ads.util.AdInfo;
import app.library.model.Book;

/**
 * AdListener specialised to FullScreenAdSource results. The interstitial loading dialog's generation
 * hears the loaded full-screen ad, the failure and the book under its own names; each generation
 * implements its own group, the failure and the book reach the other's.
 */
public interface AdLoadCallback extends AdListener<FullScreenAdSource> {
    @Override
    default void onLoaded(FullScreenAdSource baseAdSource, boolean fromCache) {
    }

    @Override
    default void onCompleted(Book mBook) {
        onBookReady(mBook);
    }

    @Override
    default void onFailed(AdInfo adInfo, Book book) {
        onAdLoadFailed(adInfo, book);
    }

    default void onAdLoaded(InlandFullScreenAd ad, boolean fromCache) {
    }

    default void onAdLoadFailed(AdInfo adInfo, Book book) {
    }

    default void onBookReady(Book book) {
    }
}
