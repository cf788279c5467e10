package app.ads.camera.module.startup.init;

import app.ads.camera.module.cutout.guide.Guide;
import sdk.internal.data.net.api.ReadinessCheck;

/**
 * Each isReady() reads Guide's current enabled flag, so the answer tracks later changes.
 */
public final class EnabledCheck implements ReadinessCheck {
    @Override
    public boolean isReady() {
        return Guide.INSTANCE.isEnabled();
    }
}
