/*
 * Adds or removes the CachePrefs marker for one package at a given version code, building the key
 * from the stored update record.
 */
package app.cache;

import android.content.Context;

public class CacheWriter {
    public static void write(Context context, String packageName, int versionCode, boolean clear) {
        CachePrefs instance = CachePrefs.getInstance(context);
        AppUpdateRecord tracker = UpdateRecordStore.getTracker(context, packageName);
        // Rebuild the record with the requested version code.
        if (tracker.versionCode != versionCode) {
            tracker = new AppUpdateRecord(packageName, tracker.versionName, versionCode, tracker.apkPath, tracker.status, tracker.url, tracker.sign, tracker.md5, tracker.desc, tracker.permissions, tracker.developer, tracker.icon, tracker.updateInfo, tracker.appName, tracker.libraries, tracker.sdkVersion, tracker.channel, tracker.title, tracker.category, tracker.timestamp);
        }
        // The key's status is versionCode, and its value comes from the record, which may have
        // been rebuilt.
        CachePrefs.CacheKey key = CachePrefs.createKey(packageName, UpdateRecordStore.versionKey(tracker), versionCode);
        // clear=true deletes the marker; false adds it if it is absent.
        if (clear) {
            instance.remove(key);
        } else {
            instance.put(key);
        }
    }
}
