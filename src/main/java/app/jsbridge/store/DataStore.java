package app.jsbridge.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bridge's key-value store: the values a "tid" command hands over, kept in the app's preferences.
 */
public class DataStore {
    public final SharedPreferences prefs;

    public DataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static DataStore of(Context context) {
        return new DataStore(context.getSharedPreferences("jsbridge_store", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
