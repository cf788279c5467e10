/*
 * Opens SharedPreferences through PreferenceSource and reads or writes single int values. Every
 * call reopens the named preferences, preferring the application context.
 */
package app.cache.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs2.PreferenceSource;

@Deprecated
public class PrefsHelper {
    public static SharedPreferences getSharedPrefs(Context context, String name) {
        Context appContext = context.getApplicationContext();

        SharedPreferences prefs;
        // Falls back to the passed context when getApplicationContext gives null.
        if (appContext != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = PreferenceSource.openPreferences(appContext, name, 0);
        } else {
            prefs = PreferenceSource.openPreferences(context, name, 0);
        }

        return prefs;
    }

    public static void putInt(String prefs, Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPrefs(context, prefs).edit();
        editor.putInt(key, value);
        // apply returns no success result, unlike commit.
        editor.apply();
    }

    public static int getInt(String prefs, Context context, String key, int defValue) {
        SharedPreferences sharedPrefs = getSharedPrefs(context, prefs);
        return sharedPrefs.getInt(key, defValue);
    }
}
