package app.core.common.device.report;

import app.cache.util.AppFacade;
import app.core.common.util.BrandInfo;
import app.splash2.AttributionManager;

/**
 * Facts about this device and install that decide which settings are offered.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static boolean isHuawei() {
        return BrandInfo.isBrand(BrandInfo.Brand.HUAHAI);
    }

    /** The install's attribution is not settled yet, so the restricted feature set applies. */
    public static boolean isRestricted() {
        return AttributionManager.INSTANCE.isRestricted(AppFacade.getContext());
    }
}
