package app.cache.storage;

import android.util.Log;

/** The camera's step log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
