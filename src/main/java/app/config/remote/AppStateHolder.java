package app.config.remote;

import android.content.Context;

import app.cache7.CacheSync;

/**
 * Settings of the download module, read from the cloud configuration when the app starts:
 * {@code enabled} lets a download take its file extension from the server's MIME type
 * ("first_update_extension_enable", on by default).
 */
public final class AppStateHolder {
    private static volatile AppStateHolder instance;

    public volatile boolean enabled = true;
    /** The version of the settings read last (the scan job compares announced versions with it). */
    public final SettingsVersionState state = new SettingsVersionState();

    private AppStateHolder() {
    }

    /** Reads the settings now; later calls read them again (e.g. after a config update). */
    public static void init(Context context) {
        get(context).enabled = CacheSync.getInt("first_update_extension_enable", 1) == 1;
    }

    public static AppStateHolder get(Context context) {
        if (instance == null) {
            synchronized (AppStateHolder.class) {
                if (instance == null) {
                    instance = new AppStateHolder();
                }
            }
        }
        return instance;
    }

    public static AppStateHolder getInstance(Context context) {
        return get(context);
    }

    public SettingsVersionState getState() {
        return state;
    }
}
