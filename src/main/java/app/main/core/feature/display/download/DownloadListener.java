package app.main.core.feature.display.download;

import app.net.task.TopicDownloadResult;

/** Hears a store topic's download. */
public interface DownloadListener {
    void onProgress(int progress);

    void onComplete(TopicDownloadResult task);

    void onError(TopicDownloadResult task);

    default void onCancel(TopicDownloadResult task) {
    }
}
