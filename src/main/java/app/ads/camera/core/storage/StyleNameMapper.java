package app.ads.camera.core.storage;

import app.ads.camera.api.VipManager;

/**
 * Reads the account's VIP info the account server stored.
 */
public final class StyleNameMapper {
    public static final StyleNameMapper INSTANCE = new StyleNameMapper();

    private StyleNameMapper() {
    }

    /** The stored VIP info ("vip_status_sp"); its type is 0 when none was stored. */
    public BaseConfig getCloudInfo() {
        return new BaseConfig(VipManager.INSTANCE.getVipStatus());
    }
}
