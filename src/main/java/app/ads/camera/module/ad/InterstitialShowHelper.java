package app.ads.camera.module.ad;

import android.content.Context;

import ad.flow.nativead.placement.interstitial.PlacementInterstitialLoader;

/** Shows a placement's interstitial through the app's placement interstitial: the kept one, else one loaded to show. */
public final class InterstitialShowHelper {
    private InterstitialShowHelper() {
    }

    public static void showInterstitial(Context context, int placement) {
        PlacementInterstitialLoader interstitial = new PlacementInterstitialLoader();
        if (interstitial.isCached(placement)) {
            interstitial.preloadAd(context, placement, false);
        } else {
            interstitial.loadAd(placement, true, false);
        }
    }
}
