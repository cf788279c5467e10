package ads.splash.base;

import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.event.AdEvent;
import app.library.model.Book;

/**
 *
 * 作用：开屏广告事件监听接口
 */
public interface SplashAdListener extends AdEventCallback<SplashAdContext> {

    void onAdEvent(AdEvent method, Book book);

    void onAdResult(SplashAdContext adInfo, boolean isSuccess);

}
