package app.ads.camera.device;

import app.ads.camera.api.VipManager;
import app.config4.FlagConfig;

/**
 * Whether the fun effects open without an unlock: for VIP members, and where no reward ads run.
 */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    public static boolean isSupported() {
        return VipManager.INSTANCE.hasVipAccess() || FlagConfig.isAdsDisabled();
    }
}
