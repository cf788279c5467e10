package app.cache.data.store.sqlite.adrecord;

import android.content.Context;

/** The ad record store's database (CacheDatabase) under the name the store calls. */
public final class AdRecordDbHelper {
    private AdRecordDbHelper() {
    }

    public static CacheDatabase getHelper(Context context) {
        return CacheDatabase.getInstance(context);
    }
}
