package app.ads.camera.module.startup.init;

import app.ads.camera.module.bridge.Options;
import sdk.internal.data.net.api.WatcherRegistry;

/**
 * Supplies the data API registry with fresh Options and an EnabledCheck listener.
 */
public final class WatcherRegistryInit {

    public static final WatcherRegistryInit INSTANCE = new WatcherRegistryInit();

    public final void init() {
        WatcherRegistry.INSTANCE.addWatcher(new Options());
        WatcherRegistry.INSTANCE.setCallback(new EnabledCheck());
    }

}
