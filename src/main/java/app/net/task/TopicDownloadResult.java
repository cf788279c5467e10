package app.net.task;

/** A store topic's finished (or failed) download, as its listener gets it: where its file went. */
public class TopicDownloadResult {
    public final app.download.engine.DownloadTask task;

    public TopicDownloadResult(app.download.engine.DownloadTask task) {
        this.task = task;
    }

    public String getTargetFilePath() {
        return task == null ? null : task.getTargetFilePath();
    }
}
