package app.filter.core.data.source.cache;

import java.io.File;

import app.download.engine.DownloadTask;

/** Hears a filter pack's download (progress, end) and its unpacking (the two files, or a failure). */
public interface FilterPackDownloadListener {
    void onProgress(int progress);

    void onSuccess(DownloadTask task);

    void onError(DownloadTask task);

    void onCancel(DownloadTask task);

    void onFailed();

    void onFilesReady(File infoFile, File filterFile);
}
