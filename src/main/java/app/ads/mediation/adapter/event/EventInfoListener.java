package app.ads.mediation.adapter.event;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.AdInfo;
import app.library.model.Book;

/** Hears how an event (full-screen) ad's load ended: the loaded ad, or the failure through onError/onFailed. */
public interface EventInfoListener extends AdEventCallback<BaseFullScreenAdAdapter<?>> {
    void onLoaded(BaseFullScreenAdAdapter<?> eventInfo, boolean pull);

    @Override
    default void onAdEvent(AdInfo info, Book book, boolean load) {
    }

    @Override
    default void onAdLoaded(Object ad, boolean fromCache) {
        if (ad instanceof BaseFullScreenAdAdapter) {
            onLoaded((BaseFullScreenAdAdapter<?>) ad, fromCache);
        }
    }

    @Override
    default void onAdFailed(AdErrorInfo error, Book book) {
        onFailed(error, book, false);
    }
}
