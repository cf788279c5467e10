package task;

import app.download.engine.DownloadTask;

/**
 * Receives the lifecycle of one download; onProgress gets a whole percent.
 */
public interface DownloadCallback {

    default void onStart(DownloadTask task) {
    }

    void onProgress(int progress);

    /** A failed download; the cutout sticker panel's generation hears it as onFail. */
    default void onFailure(DownloadTask task) {
        onFail(task);
    }

    default void onFail(DownloadTask task) {
    }

    void onSuccess(DownloadTask task);

    /** The download was called off before it finished. */
    default void onCancel(DownloadTask task) {
    }

    /** The download ended, either way (after onSuccess or onFailure). */
    default void onFinished(DownloadTask task) {
    }

    /** The interface's default bodies, as Kotlin callers built against it reach them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onSuccess(DownloadCallback callback, DownloadTask task) {
        }

        public static void onFailure(DownloadCallback callback, DownloadTask task) {
        }

        public static void onProgress(DownloadCallback callback, int progress) {
        }

        public static void onCancel(DownloadCallback callback, DownloadTask task) {
        }
    }
}
