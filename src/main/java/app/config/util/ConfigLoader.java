package app.config.util;

import android.util.Log;

import ads.cache.AdBlockChecker;
import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.cache7.CacheSync;

/**
 * Fetches the ad layer's cloud files (ad switch, unit strategies, block rules) and logs its
 * progress.
 */
public final class ConfigLoader {
    private static final String TAG = "AdConfig";

    private ConfigLoader() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void load() {
        CacheSync.INSTANCE.prefetch(DeviceChecker.CONFIG_FILE, AdConfigStore.FILE, AdBlockChecker.RULE_FILE);
    }
}
