package app.core.common.feature.deeplink.util;

import android.content.Context;

import app.ads.camera.module.bridge.Options;
import app.core.common.feature.config.SdkSettings;

/**
 * Starts the SdkSettings session with a ConfigHost set as its host.
 */
public class SdkSettingsStarter {
    public static void start(Context context) {
        // Any exception while setting up or starting the session is swallowed, so a caller cannot
        // tell whether start worked.
        try {
            SdkSettings.Session toastUtil = SdkSettings.getInstance(context);
            toastUtil.setHost(new Options());
            toastUtil.start();
        } catch (Exception ignored) {
            // Start-up failures are ignored.
        }
    }
}
