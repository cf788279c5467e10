/*
 * Stand-in for the closed security SDK's preference store (used by its ConfigStore): values are
 * kept in the app's shared preferences under the given file name.
 */
package app.core.security.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class AdStyle {
    private AdStyle() {
    }

    public static void put(Context context, String prefName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static String getValue(Context context, String prefName, String key, String defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
