package ads.inland.mediation.adapter.base;

import ads.inland.mediation.adapter.info.BaseAdInfo;
import app.library.model.Book;

public interface AdEventCallback<Ad extends BaseNativeAd> {

    /**
     * The flag tells the listener whether this event is a load.
     */
    void onAdEvent(BaseAdInfo info, Book book, boolean load);

}
