package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Direct SharedPreferences access with no IPC. Every call resolves the file through getPrefs.
 */
public class LocalPrefsAccess {

    public static String getString(Context context, String file, String key, String defValue) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.getString(key, defValue);
    }
    public static void putString(Context context, String file, String key, String value) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously. A read right after sees the new value in memory,
        // but a crash can lose it.
        editor.apply();
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.getInt(key, defValue);
    }
    public static void putInt(Context context, String file, String key, int value) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.getLong(key, defValue);
    }
    public static void putLong(Context context, String file, String key, long value) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String file, String key, float defValue) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.getFloat(key, defValue);
    }

    public static void putFloat(Context context, String file, String key, float value) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.getBoolean(key, defValue);
    }
    public static void putBoolean(Context context, String file, String key, boolean value) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static Set<String> getStringSet(Context context, String file, String key) {
        final SharedPreferences prefs = getPrefs(context, file);
        // Null when the key is absent. The returned set belongs to SharedPreferences and must not
        // be modified.
        return prefs.getStringSet(key, null);
    }
    public static void putStringSet(Context context, String file, String key, Set<String> valueSet) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, valueSet);
        editor.apply();
    }

    /**
     * Every key and value is cast to String, so any other type throws ClassCastException partway
     * through the loop. Nothing is written then, because commit is never reached.
     */
    public static void putAll(Context context, String file, Map valueMap) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        for (Object key : valueMap.keySet()) {
            editor.putString((String) key, (String) valueMap.get(key));
        }
        // commit is synchronous here, unlike the single-key setters, so the batch is on disk when
        // this returns.
        editor.commit();
    }

    public static void putBundle(Context context, String file, Bundle data) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        Set<String> keySet = data.keySet();
        // Only Integer, String, Long, Float and Boolean are stored. Null values, doubles, sets and
        // other types are skipped without notice.
        for (String key : keySet) {
            Object value = data.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        // Synchronous like putAll, so the caller blocks until the batch is written.
        editor.commit();
    }

    public static void remove(Context context, String file, String key) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }
    public static boolean contains(Context context, String file, String key) {
        final SharedPreferences prefs = getPrefs(context, file);
        return prefs.contains(key);
    }
    public static void clear(Context context, String file) {
        final SharedPreferences prefs = getPrefs(context, file);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // Removes every key in this file only; other files are untouched.
        editor.apply();
    }

    public static Map<String, ?> getAll(Context context, String file) {
        SharedPreferences prefs = getPrefs(context, file);
        return prefs.getAll();
    }

    public static final SharedPreferences getPrefs(Context context, String file) {
        // The application context is used when available, so no short-lived context is held by the
        // preferences lookup.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // MODE_PRIVATE limits the file to this app's UID.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

}
