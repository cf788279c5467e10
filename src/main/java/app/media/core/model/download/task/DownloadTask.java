package app.media.core.model.download.task;

/** A bitmap download of the cutout editor, with its detail. */
public class DownloadTask {
    public String detail;

    public String getDetail() {
        return detail;
    }
}
