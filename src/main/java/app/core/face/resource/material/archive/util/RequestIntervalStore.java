package app.core.face.resource.material.archive.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RequestIntervalStore {

    public static final RequestIntervalStore INSTANCE = new RequestIntervalStore();

    /**
     * All request timestamps are kept in one private preferences file.
     */
    public final SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("store_rq_interval", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * A null key skips both the cache write and the timestamp, so data and time are always stored
     * together.
     */
    public final void save(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str2, "data");
        if (str != null) {
            cache.DiskCache.getInstance(context).put(str, str2);
            RequestIntervalStore.INSTANCE.saveTime(context, str);
        }
    }

    /**
     * Returns -1 when no time has been saved for the key.
     */
    public final long getTime(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPreferences(context).getLong(str, -1L);
    }

    public final void saveTime(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Stores the wall-clock time in milliseconds. apply() writes to disk asynchronously.
        getPreferences(context).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
