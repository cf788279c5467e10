/*
 * Records marked app versions as keys in a private SharedPreferences file. A CacheKey joins a
 * name, a value and a status into one string, using a separator from StringDecryptor. put stores
 * that string, remove deletes it, and isMissing checks that it is absent. getInstance shares one
 * instance, built from the first caller's context.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.camera.module.StringDecryptor;

public final class CachePrefs {
    public static CachePrefs instance;
    public final SharedPreferences prefs;

    public static class CacheKey {
        public String name;
        public String value;
        public int status;

        public static String keyString(CacheKey cacheKey) {
            return cacheKey.toKey();
        }

        public final String toKey() {
            // Name "a", value "v" and status 3 give "a", separator, "v", separator, "3". Keys
            // built separately with equal fields therefore hit the same entry.
            return this.name + StringDecryptor.decrypt("Pg==") + this.value + StringDecryptor.decrypt("Pg==") + this.status;
        }

        /**
         * Takes the package name, the version key from UpdateRecordStore and the version code from
         * the record.
         */
        public CacheKey(AppUpdateRecord tracker) {
            this.name = tracker.packageName;
            this.value = UpdateRecordStore.versionKey(tracker);
            this.status = tracker.versionCode;
        }

        public CacheKey(String name, String value, int status) {
            this.name = name;
            this.value = value;
            this.status = status;
        }
    }

    public CachePrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(StringDecryptor.decrypt("BQVmOwIVNV06Gg8GVjQJPhpLMAs="), 0);
    }

    public static CacheKey keyOf(AppUpdateRecord tracker) {
        return new CacheKey(tracker);
    }

    /**
     * Lazy creation with double-checked locking; a context passed after the first creation is
     * ignored.
     */
    public static CachePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (CachePrefs.class) {
                if (instance == null) {
                    instance = new CachePrefs(context);
                }
            }
        }
        return instance;
    }

    public static CacheKey createKey(String name, String value, int status) {
        return new CacheKey(name, value, status);
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public synchronized void put(CacheKey cacheKey) {
        String keyString = CacheKey.keyString(cacheKey);
        // An existing key makes put return without writing, so repeated puts change nothing.
        if (contains(keyString)) {
            return;
        }
        // The key is stored as its own value, because only its presence is ever read.
        this.prefs.edit().putString(keyString, keyString).apply();
    }

    public synchronized void remove(CacheKey cacheKey) {
        this.prefs.edit().remove(CacheKey.keyString(cacheKey)).apply();
    }

    public synchronized boolean isMissing(CacheKey cacheKey) {
        // A null key reports false ("not missing"), so callers treat null as already present.
        if (cacheKey == null) {
            return false;
        }
        return !contains(CacheKey.keyString(cacheKey));
    }
}
