/*
 * Stand-in for the closed sign-in SDK's stored session value, kept in the app's preferences.
 */
package app.cache.db;

import android.content.Context;

public final class CacheDao {
    public static final String PREFS = "account_session";
    public static final String KEY = "value";

    private CacheDao() {
    }

    public static void setValue(Context context, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, value).apply();
    }
}
