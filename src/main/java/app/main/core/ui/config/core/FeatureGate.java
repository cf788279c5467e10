package app.main.core.ui.config.core;

import app.ads.camera.api.VipManager;

/** The VIP gate the cutout grids follow: their locked items open once it is on. */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    private FeatureGate() {
    }

    public boolean isEnabled() {
        return VipManager.INSTANCE.isVip();
    }
}
