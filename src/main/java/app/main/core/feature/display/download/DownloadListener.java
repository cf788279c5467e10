package app.main.core.feature.display.download;

import app.net.task.DownloadTask;

/** Hears a store topic's download. */
public interface DownloadListener {
    void onProgress(int progress);

    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    default void onCancel(DownloadTask task) {
    }
}
