/*
 * When the class is first loaded, it looks up the module registered as "CameraJM", enables it and
 * keeps its router so that sendEvent can pass event ids and Bundles to it.
 */
package app.ads.camera.module.bridge;

import android.os.Bundle;

import modular.host.core.ModuleLocator;
import modular.host.core.client.ipc.router.ModuleRouter;

public class CameraModuleEventSender {
    public static ModuleRouter moduleRouter;

    static {
        ModuleRouter.ModuleFront cameraJM = ModuleLocator.getModule("CameraJM");
        cameraJM.setEnabled(true);
        moduleRouter = cameraJM.getInstance();
    }

    public static void sendEvent(int i, Bundle data) {
        moduleRouter.sendToModule(i, data);
    }
}
