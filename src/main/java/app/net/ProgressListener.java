package app.net;

public interface ProgressListener {
    /**
     * The byte count is passed as a long, so transfers over 2 GB still fit.
     */
    void onProgress(String url, long loadBytes);

    void onDone();

    /** The request failed and is sent again. */
    default void onRetry() {
    }
}
