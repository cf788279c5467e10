package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.tracking.EventTracker;

/**
 * Its only job is registering FaceViewBinder with EventTracker.
 */
public final class StringDecoder {

    public static final StringDecoder INSTANCE = new StringDecoder();

    public final void init(Context context) {
        EventTracker.register(context, new FaceViewBinder());
    }

}
