package task;

import app.download.engine.DownloadTask;

/**
 * Every notify method has an empty body, so calling them has no effect.
 */
public final class DownloadUtils {

    public static void notifyStart(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyFailure(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifySuccess(DownloadCallback callback, DownloadTask task) {
    }

    public static void notifyProgress(DownloadCallback callback, int progress) {
    }
}
