package common.system.scan.core;

import android.content.Context;

/** The scan page's network check. */
public final class ScanNetworkChecker {
    private ScanNetworkChecker() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return app.network.connectivity.NetworkUtils.isNetworkAvailable(context);
    }
}
