package ad.interstitial;

import android.content.Context;

import app.cache.util.AppFacade;

/** The application context the ad pages are opened from, and whether the device is offline. */
public final class AdPageEnvironment {
    private AdPageEnvironment() {
    }

    public static boolean isOffline() {
        return !AppFacade.isConnected();
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
