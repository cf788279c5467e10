package app.ads.camera.module.startup.init;

import android.content.Context;

import app.bitmap2.ShareRegistry;

/**
 * Start-up step of the font picker module: hands it the app's event reporter.
 */
public final class FontPickerSetup {

    private FontPickerSetup() {
    }

    public static void init(Context context) {
        ShareRegistry.INSTANCE.register();
    }

}
