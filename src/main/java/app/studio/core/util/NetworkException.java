package app.studio.core.util;

import android.content.Context;

import app.common.sdk.lib.core.download.DownloadTask;

/** The downloaded filter kept under an id, as its task. */
public final class NetworkException {
    private NetworkException() {
    }

    public static DownloadTask createTask(Context context, int id) {
        return new DownloadTask(String.valueOf(id), id);
    }
}
