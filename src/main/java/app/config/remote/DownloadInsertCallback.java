package app.config.remote;

/** Told of a download's file once the store has placed it. */
public interface DownloadInsertCallback {
    void onInserted(String url, String filePath);
}
