package ads.mediation.nativead.binder;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.info.BaseAdInfo;
import app.library.model.Book;

public interface AdStyle extends AdEventCallback<NativeAd> {


    /**
     * Binds the given ad info for the given book.
     */
    void bindAd(BaseAdInfo baseAdInfo, Book book);

    void setClickable(NativeAd ad, boolean clickable);


}
