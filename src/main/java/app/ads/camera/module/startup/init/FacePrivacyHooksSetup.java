package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.tracking.FacePrivacyHooks;

/**
 * Its only job is registering FacePrivacyHooksImpl with FacePrivacyHooks.
 */
public final class FacePrivacyHooksSetup {

    public static final FacePrivacyHooksSetup INSTANCE = new FacePrivacyHooksSetup();

    public final void init(Context context) {
        FacePrivacyHooks.register(context, new FacePrivacyHooksImpl());
    }

}
