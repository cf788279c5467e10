/*
 * Lazily builds one shared CacheManager with double-checked locking on the volatile INSTANCE
 * field; getCacheKey always returns null.
 */
package app.ads.camera.common.sync;

import android.content.Context;

public class CacheManager {
    public static volatile CacheManager INSTANCE;

    public static CacheManager getInstance(Context app) {
        if (INSTANCE == null) {
            synchronized (CacheManager.class) {
                // The second null check, made under the lock, stops two racing threads from each
                // building an instance.
                if (INSTANCE == null) {
                    INSTANCE = new CacheManager(app);
                }
            }
        }
        return INSTANCE;
    }

    public CacheManager(Context app) {
    }

    public String getCacheKey() {
        return null;
    }
}
