package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update records kept on the device: for each package the last release the update server
 * offered (an AppUpdateRecord), and for each downloaded file a small preferences file with its
 * download id.
 */
public final class UpdateRecordStore {
    private static final String FILE = "update_records";

    private UpdateRecordStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored record of {@code packageName}; a record with version code -1 when there is none. */
    public static AppUpdateRecord get(Context context, String packageName) {
        String raw = prefs(context).getString(packageName, null);
        if (raw != null) {
            try {
                return fromJson(new JSONObject(raw));
            } catch (JSONException ignored) {
            }
        }
        return new AppUpdateRecord(packageName, "", -1, null, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0L);
    }

    public static AppUpdateRecord getTracker(Context context, String packageName) {
        return get(context, packageName);
    }

    /** Names one release: its md5 when the server gave one, else package and version code. */
    public static String versionKey(AppUpdateRecord tracker) {
        if (!TextUtils.isEmpty(tracker.md5)) {
            return tracker.md5;
        }
        return tracker.packageName + "_" + tracker.versionCode;
    }

    /** The same as {@link #versionKey}: the release a record names. */
    public static String computeId(AppUpdateRecord tracker) {
        return versionKey(tracker);
    }

    /** The release stored for {@code packageName}, as {@link #versionKey} names it. */
    public static String getCachedId(Context context, String packageName) {
        return versionKey(get(context, packageName));
    }

    /** The preferences file of the last download id of {@code packageName}'s stored release. */
    public static String lastIdOf(String packageName) {
        return getKey(packageName);
    }

    /** The preferences file that holds the download id of the file {@code fileName}. */
    public static String getKey(String fileName) {
        return "update_download_" + fileName;
    }

    public static synchronized void save(Context context, AppUpdateRecord tracker) {
        prefs(context).edit().putString(tracker.packageName, toJson(tracker).toString()).commit();
    }

    /** Stores {@code tracker} again with the path of its downloaded apk. */
    public static AppUpdateRecord saveApkPath(Context context, AppUpdateRecord tracker, String apkPath) {
        AppUpdateRecord updated = new AppUpdateRecord(tracker.packageName, tracker.versionName, tracker.versionCode, apkPath, tracker.status, tracker.url, tracker.sign, tracker.md5, tracker.desc, tracker.permissions, tracker.developer, tracker.icon, tracker.updateInfo, tracker.appName, tracker.libraries, tracker.sdkVersion, tracker.channel, tracker.title, tracker.category, System.currentTimeMillis());
        save(context, updated);
        return updated;
    }

    public static synchronized void clear(Context context, String packageName) {
        prefs(context).edit().remove(packageName).commit();
    }

    private static JSONObject toJson(AppUpdateRecord t) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", t.packageName);
            json.put("versionName", t.versionName);
            json.put("versionCode", t.versionCode);
            json.put("apkPath", t.apkPath);
            json.put("status", t.status);
            json.put("url", t.url);
            json.put("sign", t.sign);
            json.put("md5", t.md5);
            json.put("desc", t.desc);
            json.put("permissions", t.permissions);
            json.put("developer", t.developer);
            json.put("icon", t.icon);
            json.put("updateInfo", t.updateInfo);
            json.put("appName", t.appName);
            json.put("libraries", t.libraries);
            json.put("sdkVersion", t.sdkVersion);
            json.put("channel", t.channel);
            json.put("title", t.title);
            json.put("category", t.category);
            json.put("timestamp", t.timestamp);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static AppUpdateRecord fromJson(JSONObject j) {
        return new AppUpdateRecord(j.optString("packageName"), j.optString("versionName"), j.optInt("versionCode", -1),
                j.isNull("apkPath") ? null : j.optString("apkPath"), j.optInt("status"), j.optString("url"), j.optString("sign"),
                j.optString("md5"), j.optString("desc"), j.optString("permissions"), j.optString("developer"), j.optString("icon"),
                j.optString("updateInfo"), j.optString("appName"), j.optString("libraries"), j.optString("sdkVersion"),
                j.optString("channel"), j.optString("title"), j.optInt("category"), j.optLong("timestamp"));
    }
}
