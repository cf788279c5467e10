package app.ads.camera.core.adloader.util;

import java.util.concurrent.atomic.AtomicBoolean;

import app.splash2.LaunchType;
import app.splash2.MediationSplashAd;

/**
 * Starts ad loading once per process after consent: a splash ad is preloaded so the next cold
 * start finds one in the cache.
 */
public final class AdLoaderUtil {
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private AdLoaderUtil() {
    }

    public static void onStart() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        new MediationSplashAd().show(LaunchType.COLD);
    }

    public static boolean isStarted() {
        return started.get();
    }
}
