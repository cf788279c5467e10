package app.config.remote;

import android.content.Context;

/** The download module's stored values (the ids of the downloads whose reports failed). */
public final class DownloadReportPrefs {
    public static final String PREFS = "download_reports";

    private DownloadReportPrefs() {
    }

    public static String getStoredValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
