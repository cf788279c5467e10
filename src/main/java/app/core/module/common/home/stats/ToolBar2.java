package app.core.module.common.home.stats;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts how often each feed ad has been shown on the home page (kept across starts). */
public final class ToolBar2 {
    public static final String PREFS = "home_ad_stats";

    private ToolBar2() {
    }

    /** Records one showing of the ad with this id. */
    public static void show(Context context, int adId) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "show_" + adId;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /** How often the ad with this id has been shown. */
    public static int getShowCount(Context context, int adId) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("show_" + adId, 0);
    }
}
