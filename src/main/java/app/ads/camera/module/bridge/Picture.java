/*
 * Forwards event ids and Bundle payloads to the router found for "trade_module" at class load. It
 * does nothing if that lookup returned null.
 */
package app.ads.camera.module.bridge;

import android.os.Bundle;

import modular.host.core.ModuleLocator;
import modular.host.core.client.ipc.router.ModuleRouter;

public class Picture {
    public static ModuleRouter tradeRouter = ModuleLocator.getRouter("trade_module");

    public static void sendEvent(int eventId, Bundle data) {
        if(tradeRouter != null) {
            tradeRouter.sendToModule(eventId, data);
        }
    }
}
