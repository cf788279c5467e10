package fontpicker;

import app.ads.camera.module.bridge.ConfigHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one ConfigHost in a static field, shared by every caller.
 */
public final class ConfigHostHolder {
    public static ConfigHost configHost;
    public static final ConfigHostHolder INSTANCE = new ConfigHostHolder();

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
