package app.bitmap2;

import app.ads.camera.module.bridge.Options;
import fontpicker.ConfigHostHolder;

public final class ShareRegistry {
    public static final ShareRegistry INSTANCE = new ShareRegistry();

    /**
     * Each call registers a new Options instance.
     */
    public final void register() {
        ConfigHostHolder.INSTANCE.setConfigHost(new Options());
    }
}
