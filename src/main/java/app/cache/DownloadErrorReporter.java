package app.cache;

import android.content.Context;
import android.util.Log;

/** Reports the error code that another process sent for a download tag. */
public final class DownloadErrorReporter {
    private DownloadErrorReporter() {
    }

    public static void report(Context context, String tag, int errorCode, boolean notify) {
        Log.w("DownloadReceiver", tag + ": error " + errorCode + (notify ? " (notify)" : ""));
    }
}
