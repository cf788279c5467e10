package app.splash2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.util.AppFacade;

/**
 * Network state for the splash ad request. onReady records that a first request of this
 * process has been made, so later requests count as hot starts.
 */
public final class NetworkUtil {
    private static final AtomicBoolean onReady = new AtomicBoolean(false);
    private static volatile int lastNetworkType = -1;

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** Refreshes the cached type of the active network before a request goes out. */
    public static void prepare() {
        NetworkInfo info = activeNetwork();
        lastNetworkType = info == null ? -1 : info.getType();
    }

    /** The type (ConnectivityManager.TYPE_*) seen by the last prepare(), or -1 for none. */
    public static int getLastNetworkType() {
        return lastNetworkType;
    }

    public static AtomicBoolean getOnReady() {
        return onReady;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppFacade.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
