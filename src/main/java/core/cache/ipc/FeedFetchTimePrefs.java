package core.cache.ipc;

import android.content.Context;

/** When a feed list was last fetched, kept by key in a preferences file. */
public final class FeedFetchTimePrefs {
    private FeedFetchTimePrefs() {
    }

    public static void recordFetchTime(Context context, String name, String key, long time) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, time).apply();
    }

    public static long getLastFetchTime(Context context, String name, String key, long defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
