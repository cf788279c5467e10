package app.analytics.util.storage;

import android.content.Context;

import app.cache.util.AppFacade;

/** The analytics SDK's own settings: when the counters were last reported. */
public final class ReportPrefs {
    public static final String PREFS = "analytics_report";
    public static final String KEY_LAST_REPORT = "last_report";

    private ReportPrefs() {
    }

    public static void setLastReport(long timeMillis) {
        AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_REPORT, timeMillis).apply();
    }
}
