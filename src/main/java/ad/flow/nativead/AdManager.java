package ad.flow.nativead;

import app.ads.camera.api.DeviceChecker;

/** What the in-app ad placements ask about the user and the ad switches. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The user has VIP, so gets no ads. */
    public boolean isVip() {
        return DeviceChecker.isVip();
    }

    /** Ads must not be requested: VIP, the total ad switch or store policy. */
    public boolean isDisabled() {
        return NetworkException.getInstance().isBlocked();
    }
}
