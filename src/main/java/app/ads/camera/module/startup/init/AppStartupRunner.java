package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.module.startup.bitmap2.OfflineAdInitializer;
import app.ads.camera.module.startup.bitmap2.MiniProgramShareHelper;
import app.bitmap2.CollageModuleInitializer;
import app.bitmap2.ShareHandlerSetup;
import app.bitmap2.ApiCallback;

/**
 * Runs the steps in order on the calling thread; any uncaught exception stops all later steps.
 */
public class AppStartupRunner {

    // Runs every startup step in a fixed order.
    public static void init(Context context) {
        // Only FaceMaterialSetup guards its own failures, so the other steps can abort startup.
        SspSdkInitializer.INSTANCE.init(context);
        OfflineAdInitializer.init(context);
        ApiCallback.init(context);
        MiniProgramShareHelper.init(context);
        FaceMaterialSetup.init(context);
        FontPickerSetup.init(context);
        LoginSdkInitializer.INSTANCE.init(context);
        GroMoreStartupInit.INSTANCE.init();
        CollageModuleInitializer.INSTANCE.init(context);
        WatcherRegistryInit.INSTANCE.init();
        ResourceCallbacksInstaller.INSTANCE.init();
        ShareHandlerSetup.INSTANCE.setup();
        FacePrivacyHooksSetup.INSTANCE.init(context);
        FinalSetup.INSTANCE.init();
    }

}
