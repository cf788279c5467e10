package app.ads.camera.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Follows the device's default network from init on, so callers can ask whether the app is
 * online without a system call each time.
 */
public final class NetworkUtil {
    private static volatile boolean connected;
    private static volatile boolean registered;

    private NetworkUtil() {
    }

    public static synchronized void init(Context context) {
        if (registered) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        Network active = manager.getActiveNetwork();
        NetworkCapabilities capabilities = active == null ? null : manager.getNetworkCapabilities(active);
        connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connected = true;
            }

            @Override
            public void onLost(Network network) {
                connected = false;
            }
        });
        registered = true;
    }

    public static boolean isConnected() {
        return connected;
    }
}
