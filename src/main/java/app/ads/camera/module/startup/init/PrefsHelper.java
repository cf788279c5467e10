package app.ads.camera.module.startup.init;

import photo.watermark.UserSession;

/**
 * Installs ResourceCallbacks as the callback used by UserSession.
 */
public final class PrefsHelper {

    public static final PrefsHelper INSTANCE = new PrefsHelper();

    public final void init() {
        UserSession.INSTANCE.setCallback(new ResourceCallbacks());
    }

}
