package app.config.loader.model.content.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Watches the default network and tells its listener: up ({@code onStart}), down ({@code onIdle},
 * then {@code onStop}), on mobile data ({@code onReady}) or on Wi-Fi ({@code onPause}).
 */
public final class NetworkStateWatcher {

    public interface Listener {
        void onReady();

        void onStop();

        void onPause();

        void onIdle();

        void onStart();
    }

    public final Context context;
    public Listener listener;
    public ConnectivityManager.NetworkCallback callback;

    public NetworkStateWatcher(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        ConnectivityManager manager = context == null ? null : context.getSystemService(ConnectivityManager.class);
        if (manager == null || callback != null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                if (listener == null) return;
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    listener.onPause();
                } else {
                    listener.onReady();
                }
            }

            @Override
            public void onLost(Network network) {
                if (listener == null) return;
                listener.onIdle();
                listener.onStop();
            }
        };
        manager.registerDefaultNetworkCallback(callback);
    }

    public void stop() {
        ConnectivityManager manager = context == null ? null : context.getSystemService(ConnectivityManager.class);
        if (manager != null && callback != null) {
            manager.unregisterNetworkCallback(callback);
        }
        callback = null;
    }
}
