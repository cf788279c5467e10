package app.cache.ipc;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/** Reads and writes one key of a named preferences file through the process-wide preferences service (MultiProcessPrefs). */
public final class PrefsAccess {
    private PrefsAccess() {
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        return MultiProcessPrefs.getLong(context, file, key, defValue);
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        return MultiProcessPrefs.getInt(context, file, key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        MultiProcessPrefs.putInt(context, file, key, value);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return MultiProcessPrefs.getString(context, file, key, defValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        MultiProcessPrefs.putLong(context, file, key, value);
    }

    public static void putString(Context context, String file, String key, String value) {
        MultiProcessPrefs.putString(context, file, key, value);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return MultiProcessPrefs.getBoolean(context, file, key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        MultiProcessPrefs.putBoolean(context, file, key, value);
    }

    /** The string set stored under {@code key} as a list; null when there is none or it is empty. */
    public static List<String> getStringList(Context context, String file, String key) {
        return MultiProcessPrefs.getStringList(context, file, key);
    }

    /** Drops the whole preferences file {@code file}. */
    public static void remove(Context context, String file) {
        MultiProcessPrefs.clear(context, file);
    }

    public static void remove(Context context, String file, String key) {
        MultiProcessPrefs.remove(context, file, key);
    }

    /** Writes every value of the bundle into the file. */
    public static void save(Context context, String file, Bundle bundle) {
        MultiProcessPrefs.putBundle(context, file, bundle);
    }
}
