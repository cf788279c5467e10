/*
 * Each init call sets a new ResourceCallbacks as UserSession's callback through the shared
 * INSTANCE.
 */
package app.ads.camera.module.startup.init;

import photo.watermark.UserSession;

public final class ResourceCallbacksInstaller {

    public static final ResourceCallbacksInstaller INSTANCE = new ResourceCallbacksInstaller();

    public final void init() {
        UserSession.INSTANCE.setCallback(new ResourceCallbacks());
    }

}
