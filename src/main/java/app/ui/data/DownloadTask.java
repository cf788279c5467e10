package app.ui.data;

/** A download the editor's screens start for a material. */
public interface DownloadTask {
}
