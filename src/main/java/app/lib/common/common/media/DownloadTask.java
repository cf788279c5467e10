package app.lib.common.common.media;

/** The card library's download component. */
public interface DownloadTask {
}
