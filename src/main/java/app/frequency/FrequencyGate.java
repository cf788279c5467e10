package app.frequency;

import android.content.Context;
import android.content.SharedPreferences;

import app.install.model.InstallInfo;

/** How often one release's notification is shown: at most once a day. */
public final class FrequencyGate {
    private static final String FILE = "update_notify_times";
    public static final long INTERVAL_MS = 24L * 60 * 60 * 1000;

    private FrequencyGate() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** True when the release was not shown within the last day (or the clock was set back since). */
    public static boolean isAllowed(Context context, InstallInfo info) {
        long last = prefs(context).getLong(info.versionKey, 0L);
        long now = System.currentTimeMillis();
        return last == 0L || now < last || now - last >= INTERVAL_MS;
    }

    public static void recordShown(Context context, InstallInfo info) {
        prefs(context).edit().putLong(info.versionKey, System.currentTimeMillis()).apply();
    }
}
