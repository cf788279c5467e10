package app.promotion.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/** When each promotion list was last loaded, and the version the promotions were last refreshed at. */
public final class PromotionCachePrefs {
    private static final String PREFS = "promotion_cache";
    private static final String KEY_VERSION = "promotion_version";

    private PromotionCachePrefs() {
    }

    private static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Marks the list under {@code key} as loaded now. */
    public static void save(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /** When the list under {@code key} was last loaded; 0 when never. */
    public static long getTimestamp(String key) {
        return prefs().getLong(key, 0L);
    }

    public static long getVersion() {
        return prefs().getLong(KEY_VERSION, 0L);
    }

    public static void setVersion(long version) {
        prefs().edit().putLong(KEY_VERSION, version).apply();
    }
}
