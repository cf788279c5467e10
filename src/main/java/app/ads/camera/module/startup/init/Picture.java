package app.ads.camera.module.startup.init;

import app.ads.camera.module.bridge.Options;
import app.sdk.data.net.api.ApiSdk;

/**
 * Supplies ApiSdk with fresh Options and an EnabledCheck listener.
 */
public final class Picture {

    public static final Picture INSTANCE = new Picture();

    public final void init() {
        ApiSdk.INSTANCE.setOptions(new Options());
        ApiSdk.INSTANCE.setListener(new EnabledCheck());
    }

}
