package fontpicker;

import app.ads.camera.module.bridge.ConfigHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one ConfigHost in a static field, shared by every caller.
 */
public final class AdLoader {
    public static ConfigHost configHost;
    public static final AdLoader INSTANCE = new AdLoader();

    /**
     * Returns null until setConfigHost has been called.
     */
    public final ConfigHost getConfigHost() {
        return configHost;
    }

    public final void setConfigHost(ConfigHost watcher) {
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        configHost = watcher;
    }
}
