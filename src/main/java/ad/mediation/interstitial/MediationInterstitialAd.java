package ad.mediation.interstitial;

import android.app.Activity;

import ad.flow.nativead.RewardAdManager;
import ad.interstitial.Request2;
import app.ad.sdk.core.AdRequestInfo;
import app.mediation.interstitial.api.task2.LoadedInterstitialAd;

/** An interstitial ad loaded through the ads layer ({@link Request2}), shown on the resumed activity. */
public final class MediationInterstitialAd extends LoadedInterstitialAd {
    private final Request2 request;

    public MediationInterstitialAd(AdRequestInfo request, Request2 loaded) {
        super(request);
        this.request = loaded;
    }

    @Override
    public boolean isAdReady() {
        return !request.destroyed && RewardAdManager.isUsable(request);
    }

    @Override
    public void showIn(Activity activity) {
        request.setActionListener(new FullScreenEvents(this, request, null));
        request.show();
    }

    @Override
    public String tagName() {
        return "MediationInterstitialAd";
    }

    @Override
    public void destroy() {
        request.destroy();
    }
}
