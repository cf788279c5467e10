package app.ads.camera.api;

import app.cache.util.AppFacade;

/**
 * Whether the app may load ads now: the app is up and the user has accepted the privacy terms.
 * The ad configuration uses it as its validator.
 */
public final class AdReadinessCheck {
    private AdReadinessCheck() {
    }

    public static boolean isReady() {
        return AppFacade.isReady();
    }

    /** Whether the device is online. */
    public static boolean isNetworkAvailable() {
        return app.cache.util.AppFacade.isConnected();
    }

    /** isReady under the cutout page's name. */
    public static boolean check() {
        return isReady();
    }
}
