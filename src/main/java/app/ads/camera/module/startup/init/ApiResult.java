package app.ads.camera.module.startup.init;

import android.content.Context;

/**
 * Runs the steps in order on the calling thread; any uncaught exception stops all later steps.
 */
public class ApiResult {

    // Runs every startup step in a fixed order.
    public static void init(Context context) {
        // Only Base64Codec guards its own failures, so the other steps can abort startup.
        AdLoader.INSTANCE.init(context);
        CutoutSticker.init(context);
        ApiCallback.init(context);
        FileUtils.init(context);
        Base64Codec.init(context);
        Unit.init(context);
        Preconditions2.INSTANCE.init(context);
        AdRequestHelper.INSTANCE.init();
        AbstractAdLoader.INSTANCE.init(context);
        Picture.INSTANCE.init();
        PrefsHelper.INSTANCE.init();
        AdSelectionListener.INSTANCE.init();
        StringDecoder.INSTANCE.init(context);
        FinalSetup.INSTANCE.init();
    }

}
