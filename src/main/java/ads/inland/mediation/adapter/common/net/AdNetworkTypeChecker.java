package ads.inland.mediation.adapter.common.net;

import app.cache.util.AppFacade;
import app.network.connectivity.NetworkUtils;

/** The device's connection as the ad loaders check it before a request. */
public final class AdNetworkTypeChecker {
    private AdNetworkTypeChecker() {
    }

    /** The connection's type code; 0 when there is no connection. */
    public static int getNetworkType() {
        return NetworkUtils.getNetworkType(AppFacade.getContext());
    }
}
