package app.core.base.common;

import app.ads.camera.api.VipManager;

/** Whether the user has VIP access. */
public final class VipState {
    private VipState() {
    }

    public static boolean isVip() {
        return VipManager.INSTANCE.hasVipAccess();
    }
}
