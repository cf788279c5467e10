package ads.inland.mediation.interstitial;

import android.content.Context;

import app.cache.util.AppFacade;

/** The application context the ad pages are opened from, and whether the device is offline. */
public final class InlandAdEnvironment {
    private InlandAdEnvironment() {
    }

    public static boolean isNetworkError() {
        return !AppFacade.isConnected();
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
