package app.cutout.core.ui.download;

/** The download the studio editor runs for its template's resources. */
public class DownloadTask {
}
