package app.ads.camera.module.startup.init;

import app.ads.camera.module.cutout.guide.Guide;
import sdk.internal.data.net.api.BooleanCheck;

/**
 * Each check() reads Guide's current enabled flag, so the answer tracks later changes.
 */
public final class EnabledCheck implements BooleanCheck {
    @Override
    public boolean check() {
        return Guide.INSTANCE.isEnabled();
    }
}
