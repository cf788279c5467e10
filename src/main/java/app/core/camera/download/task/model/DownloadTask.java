package app.core.camera.download.task.model;

/** A download of the font picker's material. */
public class DownloadTask {
}
