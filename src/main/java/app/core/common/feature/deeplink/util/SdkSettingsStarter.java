package app.core.common.feature.deeplink.util;

import android.content.Context;

import app.ads.camera.module.bridge.Options;
import app.core.common.feature.config.ToastUtil;

/**
 * Starts the ToastUtil session with a ConfigHost set as its host.
 */
public class SdkSettingsStarter {
    public static void start(Context context) {
        // Any exception while setting up or starting the session is swallowed, so a caller cannot
        // tell whether start worked.
        try {
            ToastUtil.Session toastUtil = ToastUtil.getInstance(context);
            toastUtil.setHost(new Options());
            toastUtil.start();
        } catch (Exception ignored) {
            // Start-up failures are ignored.
        }
    }
}
