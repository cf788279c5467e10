package ads.splash.base;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.event.AdEvent;
import app.library.model.Book;

/**
 *
 * 作用：开屏广告事件监听接口
 */
public interface SplashAdListener extends AdEventCallback<SplashAdContext> {

    default void onAdEvent(AdEvent method, Book book) {
    }

    default void onAdResult(SplashAdContext adInfo, boolean isSuccess) {
    }

    // Another generation of these listeners implements only onLoaded, onError and onFailed: the
    // base's calls are handed to them.
    default void onLoaded(AbstractSplashAd splash, boolean pull) {
    }

    @Override
    default void onAdEvent(app.ads.util.AdInfo info, Book book, boolean load) {
    }

    @Override
    default void onAdLoaded(Object ad, boolean fromCache) {
        if (ad instanceof AbstractSplashAd) {
            onLoaded((AbstractSplashAd) ad, fromCache);
        }
    }

    @Override
    default void onAdFailed(AdErrorInfo error, Book book) {
        onFailed(error, book, false);
    }

}
