package app.kit.core.base.task.model;

/** The download of a preview entry's resource (PreviewItem.downloadTask). */
public class DownloadTask {
    /** A copy for another preview entry (PreviewItem.copy). */
    public DownloadTask copy() {
        return new DownloadTask();
    }
}
