package app.cutout.studio.vip;

import app.ads.camera.api.VipManager;

/** The studio editor's member state: the app's VIP state. */
public class VipState {
    public static final VipState INSTANCE = new VipState();

    public boolean isVip() {
        return VipManager.INSTANCE.isVip();
    }
}
