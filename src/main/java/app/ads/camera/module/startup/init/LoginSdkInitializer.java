package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.module.bridge.Options;
import guide.account.sdk.LoginSdk;

/**
 * Holds no state; the shared INSTANCE hands the context on to LoginSdk.
 */
public final class LoginSdkInitializer {

    public static final LoginSdkInitializer INSTANCE = new LoginSdkInitializer();

    public final void init(Context context) {
        LoginSdk.INSTANCE.init(context, new Options());
    }

}
