package app.ads.camera.module.startup.init;

import android.content.Context;

import org.lorvaria.ssplib.SspSdk;

/**
 * Start-up step of the app's own SSP ad library: it keeps the application context, follows the
 * resumed activity and prepares ad downloads before any placement loads an ad.
 */
public final class SspSdkInitializer {

    public static final SspSdkInitializer INSTANCE = new SspSdkInitializer();

    private SspSdkInitializer() {
    }

    public final void init(Context context) {
        SspSdk.Companion.init(context);
    }

}
