package app.download.engine;

/**
 * Events of one {@link DownloadTask}, delivered on the main thread in this order: pending,
 * started, progress (any number), then one of completed, error, paused or warn.
 */
public abstract class DownloadListener {

    public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void started(DownloadTask task) {
    }

    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public abstract void completed(DownloadTask task);

    public abstract void paused(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void error(DownloadTask task, Throwable e);

    /** The same file is already being downloaded by another task. */
    public void warn(DownloadTask task) {
    }
}
