package app.cache.storage.util;

import android.content.Context;

import app.analytics.util.storage.ReportPrefs;
import app.cache.util.AppFacade;

/** The analytics SDK's stored times: the counters' last report and the app's total time in use. */
public final class AnalyticsTimePrefs {
    public static final String KEY_TOTAL_DURATION = "total_duration";

    private AnalyticsTimePrefs() {
    }

    public static long getLastTime() {
        return AppFacade.getContext().getSharedPreferences(ReportPrefs.PREFS, Context.MODE_PRIVATE)
                .getLong(ReportPrefs.KEY_LAST_REPORT, 0L);
    }

    public static long getTotalDuration() {
        return Prefs.getLong(KEY_TOTAL_DURATION, 0L);
    }

    public static void setTotalDuration(long duration) {
        Prefs.setLong(KEY_TOTAL_DURATION, duration);
    }
}
