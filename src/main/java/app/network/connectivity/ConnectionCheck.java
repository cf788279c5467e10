package app.network.connectivity;

import android.content.Context;

@Deprecated
public class ConnectionCheck {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
