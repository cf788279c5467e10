package ads.mediation.nativead.binder;

import ads.inland.mediation.adapter.base.AdEventCallback;
import app.ads.util.AdInfo;
import app.library.model.Book;

public interface NativeAdBindCallback extends AdEventCallback<NativeAd> {


    /**
     * Binds the given ad info for the given book.
     */
    void bindAd(AdInfo baseAdInfo, Book book);

    void setClickable(NativeAd ad, boolean clickable);


}
