package app.ads.camera.module.ad;

import app.cache.util.AppFacade;

/** Whether the device is online, for the ad lists. */
public final class AdConnectivity {
    public static final AdConnectivity INSTANCE = new AdConnectivity();

    private AdConnectivity() {
    }

    public static AdConnectivity getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return AppFacade.isConnected();
    }
}
