package app.feature.cutout.ui.material.callback;

import app.download.engine.DownloadTask;
import task.DownloadCallback;

/** The default steps of a sticker download callback: a cancelled download needs nothing more. */
public final class DownloadCallbackDefaults {
    private DownloadCallbackDefaults() {
    }

    public static void onCancel(DownloadCallback callback, DownloadTask task) {
    }
}
