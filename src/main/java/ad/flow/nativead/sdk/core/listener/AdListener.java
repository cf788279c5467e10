package ad.flow.nativead.sdk.core.listener;

import ad.interstitial.InlandFullScreenAd;

import app.ads.util.AdInfo;

/**
 * 监听接口
 */
public interface AdListener {
    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * Close event; AdCallback names the matching event onAdClose.
     */
    void onAdClosed();

    /**
     * 广告信息回调
     *
     * @param ad 广告信息
     */
    void onAdInfo(AdInfo ad);

    /**
     * 设置插屏广告
     *
     * @param ad 插屏广告
     */
    void onFullScreenAd(InlandFullScreenAd ad);
    /**
     * 广告出错
     */
    void onAdError();
}
