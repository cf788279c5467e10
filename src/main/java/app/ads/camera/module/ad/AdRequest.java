package app.ads.camera.module.ad;

import android.content.Context;

/** Shows a loaded interstitial of a placement; none is loaded here (no ad network), so nothing shows. */
public final class AdRequest {
    private AdRequest() {
    }

    public static boolean showInterstitial(Context context, int placement) {
        return false;
    }
}
