package app.download.camera;

/** A file download as the filter panel's listeners are told of it; the engine's task is one. */
public interface DownloadTask {
}
