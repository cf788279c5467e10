package ad.flow.sdk.core.reward.listener;

import ad.interstitial.InlandFullScreenAd;
import app.ads.util.AdInfo;

/** Hears the reward flow's backup interstitial: loaded, failed, shown, its ad, closed. */
public interface RewardBackupInterstitialListener {
    void onAdShow();

    void onFullScreenAd(InlandFullScreenAd ad);

    void onAdLoaded();

    void onAdClosed();

    void onLoadFailed(AdInfo adInfo);
}
