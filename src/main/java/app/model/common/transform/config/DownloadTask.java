package app.model.common.transform.config;

/** Settings of the doodle view: whether strokes may run outside the picture. */
public class DownloadTask {
    public boolean outside;

    public DownloadTask() {
    }

    public DownloadTask(boolean outside) {
        this.outside = outside;
    }
}
