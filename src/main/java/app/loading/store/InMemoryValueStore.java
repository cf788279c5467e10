package app.loading.store;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.data.loading.StoredValue;

/**
 * The store StoreFactory makes for an app: each url's value, kept while the app runs.
 */
public class InMemoryValueStore implements ValueStore {
    private static final Map<String, StoredValue> VALUES = new ConcurrentHashMap<>();

    public final Context context;

    public InMemoryValueStore(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public StoredValue get(String url) {
        return url == null ? null : VALUES.get(url);
    }

    @Override
    public void put(String url, StoredValue entry) {
        if (url == null) {
            return;
        }
        if (entry == null) {
            VALUES.remove(url);
        } else {
            VALUES.put(url, entry);
        }
    }
}
