package org.lorvaria.ssplib;

/** Progress of an app download started by an ad click. */
public interface OnDownloadCompleteListener {
    void progress(long downloadId, int current, int total);

    void onError(long downloadId, Throwable error);

    void onDownloadComplete(long downloadId);

    /** The user tapped the finished download's notification. */
    void onRestart();
}
