package app.cutout.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The cutout tools guide's record: how often it was shown and when last. */
public final class GuideRecord {
    private GuideRecord() {
    }

    public static final class Prefs {
        private Prefs() {
        }

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("cutout_guide", Context.MODE_PRIVATE);
        }

        public static int getCount(Context context) {
            return prefs(context).getInt("more_cutout_count", 0);
        }

        public static void setCount(Context context, int count) {
            prefs(context).edit().putInt("more_cutout_count", count).apply();
        }

        public static long getLastTime(Context context) {
            return prefs(context).getLong("more_cutout_time", 0L);
        }

        public static void setLastTime(Context context, long time) {
            prefs(context).edit().putLong("more_cutout_time", time).apply();
        }
    }
}
