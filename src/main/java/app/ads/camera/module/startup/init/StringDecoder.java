package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.tracking.FacePrivacyHooks;

/**
 * Its only job is registering FaceViewBinder with FacePrivacyHooks.
 */
public final class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    public final void init(Context context) {
        FacePrivacyHooks.register(context, new FaceViewBinder());
    }

}
