package app.cache.core.config;

import android.content.Context;

/** The page loader's switches: the remote strategy load and its cache (both on). */
public class RemoteConfig {
    private static volatile RemoteConfig instance;

    public boolean remoteEnabled = true;
    public boolean cacheEnabled = true;

    public static RemoteConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }
}
