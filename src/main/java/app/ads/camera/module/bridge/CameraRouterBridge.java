package app.ads.camera.module.bridge;

import android.os.Bundle;

import modular.host.core.ModuleLocator;
import modular.host.core.client.ipc.router.ModuleRouter;

public class CameraRouterBridge {
    /**
     * Resolved once when the class loads; every call assumes it is non-null, unlike the guarded
     * router in Picture.
     */
    public static ModuleRouter cameraRouter = ModuleLocator.getRouter("Camera");

    public static void sendEvent(int eventId, Bundle data) {
        cameraRouter.sendToModule(eventId, data);
    }

    public static void logEvent(String from, String to, String tag) {
        cameraRouter.logEvent(from, to, tag);
    }

    /**
     * Passes the version values straight through to the router with no checks.
     */
    public static void setBackCamera(String s, int currentVersion, int versionCode) {
        cameraRouter.setCamera(s, currentVersion, versionCode);
    }
    public static void setFlag(String flag, boolean b, boolean flag2) {
        cameraRouter.setFlag(flag, b, flag2);
    }
}
