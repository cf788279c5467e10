package task;

import app.download.engine.DownloadTask;

/**
 * Every notify method has an empty body, so calling them has no effect.
 */
public final class DownloadUtils {

    /** A finished download reported to the callback as complete (100%). */
    public static void notifyListener(DownloadCallback callback, DownloadTask task) {
        callback.onProgress(100);
    }

    public static void notifyStart(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyFailure(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifySuccess(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyProgress(DownloadCallback callback, int progress) {
    }
}
