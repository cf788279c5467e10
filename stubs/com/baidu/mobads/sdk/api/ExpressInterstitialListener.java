/* Stand-in for the Baidu Mobads SDK: what an express interstitial tells its app. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int errorCode, String errorMsg);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClose();

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onNoAd(int errorCode, String errorMsg);

    void onAdClick();
}
