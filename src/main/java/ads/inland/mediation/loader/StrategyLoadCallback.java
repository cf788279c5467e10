package ads.inland.mediation.loader;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.library.model.Book;

/** What a load of the strategy's ads ends with: an ad, a failure, or an error to hand on. */
public abstract class StrategyLoadCallback {
    public abstract void onSuccess(AdController controller, boolean fromCache);

    public abstract void onFailed(Book book);

    public abstract void onResult(AdErrorInfo error, Book book, boolean networkCallback);
}
