package ads.inland.mediation.ads;

import android.content.Context;

import app.cache.util.AppFacade;
import app.network.connectivity.NetworkUtils;

/** Whether the device is online, for the ad load reports. */
public final class OnlineChecker {
    private OnlineChecker() {
    }

    public static boolean isConnected() {
        Context context = AppFacade.getContext();
        return context != null && NetworkUtils.isNetworkAvailable(context);
    }
}
