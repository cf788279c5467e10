package app.data.content;

import app.ads.camera.module.StringDecryptor;

import app.cache7.CacheSync;

/**
 * Reads stored values through {@link CacheSync}, falling back to the given defaults.
 */
public class FeedCacheSettings {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final String KEY_NAME = StringDecryptor.decrypt("");
    public static final String KEY_VALUE = StringDecryptor.decrypt("");
    public static final String KEY_SECRET = StringDecryptor.decrypt("");

    public static long primaryTimeoutSeconds() {
        return CacheSync.getLong(TAG, KEY_NAME, 12L);
    }

    public static long secondaryTimeoutSeconds() {
        return CacheSync.getLong(TAG, KEY_VALUE, 12L);
    }

    public static String decodeValue(String defVal) {
        return CacheSync.getString(TAG, KEY_SECRET, defVal);
    }

    // The feed source's names (app/data/content/feed/source/WallpaperCategoryLoader): the hours its two
    // lists stay cached and its base address.
    public static long getType() {
        return primaryTimeoutSeconds();
    }

    public static long getTtl() {
        return secondaryTimeoutSeconds();
    }

    public static String signUrl(String defVal) {
        return decodeValue(defVal);
    }
}
