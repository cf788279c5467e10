package app.config.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The system facts a download thread asks for: the network that a download's app (uid) would use. */
public class NetworkInfoProvider {
    public final Context context;

    public NetworkInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public NetworkInfo getNetworkInfo(int uid) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
