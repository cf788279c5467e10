package app.download.error;

/** Why a download failed. */
public class DownloadError {
}
