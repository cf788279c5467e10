package ads.cache;

import android.content.Context;

import app.cache7.CacheSync;

/** Feature flags by key from the cloud settings: a flag is on when its key is set to a non-zero value. */
public final class FlagManager {
    private static volatile FlagManager instance;

    private FlagManager() {
    }

    public static FlagManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FlagManager.class) {
                if (instance == null) {
                    instance = new FlagManager();
                }
            }
        }
        return instance;
    }

    public boolean isEnabledFor(String key) {
        return key != null && CacheSync.getInt(key, 0) != 0;
    }
}
