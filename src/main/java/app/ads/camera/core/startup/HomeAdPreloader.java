package app.ads.camera.core.startup;

import java.util.concurrent.atomic.AtomicBoolean;

import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;

/**
 * Preloads the ads the home screen shows (its interstitial) once consent is given, so they are
 * ready when the user arrives there. Runs once per process unless forced.
 */
public final class HomeAdPreloader {
    public static final HomeAdPreloader INSTANCE = new HomeAdPreloader();

    private final AtomicBoolean launched = new AtomicBoolean(false);

    private HomeAdPreloader() {
    }

    public final void launch(boolean force) {
        if (!launched.compareAndSet(false, true) && !force) {
            return;
        }
        NewcomerGuideAdsManager.INSTANCE.preloadHomeInterstitialAd();
    }

    /** Bit 1 of mask means force was left out (false). */
    public static void launch(HomeAdPreloader loader, boolean force, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }
        loader.launch(force);
    }
}
