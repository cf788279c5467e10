package app.config.remote;

import android.content.Context;

/** Reports a download's stop with its status, type, URL and title (the download module's code event). */
public final class DownloadEventReporter {
    private DownloadEventReporter() {
    }

    public static void reportEvent(Context context, int status, String mimeType, String url, String title, String detail) {
        EventReporter.reportCodeEvent(context, status, mimeType, title, url, detail);
    }
}
