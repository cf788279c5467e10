package app.core.util;

import android.util.Log;

/** Reports a malformed record found while the settings module runs. */
public final class Logger {
    private Logger() {
    }

    public static void report(BatteryMonitor monitor, String message) {
        Log.w("Logger", message);
    }
}
