package app.main.module.resource.data.module;

import app.ads.camera.api.VipManager;

/** The resource tabs' VIP check. */
public final class FeatureGate {
    public static final FeatureGate vip = new FeatureGate();

    private FeatureGate() {
    }

    public boolean isVip() {
        return VipManager.INSTANCE.hasVipAccess();
    }
}
