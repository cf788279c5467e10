package ads.inland.mediation.adapter.base;

import ads.inland.mediation.adapter.info.BaseAdInfo;
import app.library.model.Book;

/**
 * Callbacks for style, book and ad-info changes of an ad source.
 */
public interface AdListener <T extends AdSourceBase>{
    void onStyleChanged(T baseAdSource, boolean isSplashStyle);

    void onBookChanged(Book mBook);

    void onAdInfoBound(BaseAdInfo adInfo, Book book);

}
