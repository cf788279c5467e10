package app.ads.camera.module.vip.util;

import app.ads.camera.api.VipManager;

/** The VIP state as the template cells ask for it. */
public final class VipUtil {
    private VipUtil() {
    }

    public static boolean isVip() {
        return VipManager.INSTANCE.isVip();
    }
}
