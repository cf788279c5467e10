package ad.flow.nativead.placement.interstitial.listener;

import ad.interstitial.InlandFullScreenAd;
import app.ads.util.AdInfo;

/** Hears a placement interstitial: loaded, failed, shown, clicked and closed. */
public interface PlacementInterstitialListener {
    void onAdLoaded();

    void onAdFailed(AdInfo adInfo);

    void onAdShown();

    void onAdClicked(InlandFullScreenAd ad);

    void onAdClosed();
}
