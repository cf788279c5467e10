package app.core.face.data.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on, as the store's reports name it. */
public final class NetworkManager {
    public final Context context;

    public NetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NetworkManager getInstance(Context context) {
        return new NetworkManager(context);
    }

    /** "wifi", "mobile", "other", or "none" without a connection. */
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }
}
