package app.ads.camera.module.ad;

import app.cache.util.AppFacade;

/** Whether the device is online, for the ad lists. */
public final class NetworkException {
    public static final NetworkException INSTANCE = new NetworkException();

    private NetworkException() {
    }

    public static NetworkException getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return AppFacade.isConnected();
    }
}
