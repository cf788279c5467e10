package app.cache.storage;

import android.util.Log;

/**
 * Logs failures that the caller recovers from.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void printError(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }

    /** Debug output of the GL renderers. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
