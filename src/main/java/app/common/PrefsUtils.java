/*
 * Thin wrapper over one private SharedPreferences file, reading and writing long and int values by
 * key.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    /**
     * Every helper goes through this one file name, so all keys share a single namespace.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("nox_pref", Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        // apply() writes to disk asynchronously, but the new value is visible to getLong in memory
        // straight away.
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        // Same asynchronous apply as putLong; getInt sees the value at once.
        editor.apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }
}
