package ad.flow.nativead.sdk.core.listener;

import app.ads.util.AdInfo;

/**
 * 广告回调接口,用于监听广告的加载、展示、关闭等事件
 */
public interface AdCallback {
    /**
     * 广告关闭回调
     */
    void onAdClose();

    /**
     * 广告显示回调
     */
    void onAdImpression();

    /**
     * 广告加载成功回调
     */
    void onAdLoaded();

    /**
     * 广告信息回调
     * @param ad 广告信息对象
     */
    void onAdInfo(AdInfo ad);

    /**
     * 广告错误回调
     */
    void onAdError();
}
