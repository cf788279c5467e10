package app.cache.core.config;

import android.content.Context;

/** The page loader's switches: the remote strategy load and its cache (both on). */
public class PageLoaderSwitches {
    private static volatile PageLoaderSwitches instance;

    public boolean remoteEnabled = true;
    public boolean cacheEnabled = true;

    public static PageLoaderSwitches getInstance(Context context) {
        if (instance == null) {
            synchronized (PageLoaderSwitches.class) {
                if (instance == null) {
                    instance = new PageLoaderSwitches();
                }
            }
        }
        return instance;
    }
}
