package app.cache.runtime;

import android.content.Context;

/**
 * Holds one Context for the whole process; each set replaces the last.
 */
public class AppContextHolder {
    public static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        // Null until setContext has been called, for example through PanelConfig.init.
        return context;
    }

    /**
     * The held context, or the application's own before one has been set.
     */
    public static Context getAppContext() {
        return context != null ? context : com.bramerel.edit.free.CameraApp.getGlobalContext();
    }
}
