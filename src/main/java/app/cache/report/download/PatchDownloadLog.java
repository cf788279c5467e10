package app.cache.report.download;

import android.util.Log;

/** The patch download's log. */
public final class PatchDownloadLog {

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
