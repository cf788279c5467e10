package core.util.camera;

import android.content.Context;

import app.cache.util.AppFacade;

/**
 * The application context, as the dialogs of the camera module read it.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
