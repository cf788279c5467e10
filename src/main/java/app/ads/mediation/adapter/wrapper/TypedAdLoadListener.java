package app.ads.mediation.adapter.wrapper;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.mediation.adapter.base.StyledAdInfo;
import app.library.model.Book;

/** Hears one ad load through the loader: its start, the controller holding the loaded ad, or the failure. */
public interface TypedAdLoadListener {
    default void onStart(StyledAdInfo adInfo) {
    }

    void onLoaded(AdController controller, boolean pull);

    /** A listener of the other generation hears a failure as onError. */
    default void onFailed(AdErrorInfo error, Book book, boolean retry) {
        onError(error, book, retry);
    }

    default void onError(AdErrorInfo error, Book book, boolean retry) {
    }

    default void onShow(Book book) {
    }
}
