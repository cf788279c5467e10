package app.layout.node;

/** The cutout list page's task: the background mask it restores (currentTask). */
public class DownloadTask {
    public TileDescriptor currentTask;

    public static DownloadTask create() {
        return new DownloadTask();
    }
}
