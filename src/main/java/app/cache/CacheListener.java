/*
 * Declares the callback hooks for download events: eight abstract methods, plus default adapters
 * that map download-specific events onto them. Implementers only write the eight hooks, and
 * callers can use either set of names. onStatus carries two kinds of value: the STATUS_CREATED
 * marker and a waiting download's progress. onResume has no adapter and is only reached when
 * called directly.
 */
package app.cache;

public interface CacheListener {
    void onComplete(long id, String message);

    void onError(long id, String message);

    void onMessage(long id, String message);

    void onPause(long id);

    void onProgress(long id, long current, long total);

    void onResume(long id);

    void onStart(long id);

    void onStatus(long id, int status);

    /** Status given to onStatus when a download is created, before it starts. */
    int STATUS_CREATED = -1;

    default void onDownloadStart(long id) {
        onStart(id);
    }

    default void onDownloadCreate(long id) {
        // Creation gets no hook of its own; it arrives as a status of -1 through onStatus.
        onStatus(id, STATUS_CREATED);
    }

    default void onStartDownloadPrepared(long id, String fileName) {
        // The prepared file name reaches implementations as the message text of onMessage.
        onMessage(id, fileName);
    }

    default void onProgressChanged(long id, long count, long total) {
        onProgress(id, count, total);
    }

    default void onDownloadFailed(long id, String msg) {
        onError(id, msg);
    }

    default void onDownloadPaused(long id) {
        onPause(id);
    }

    /** A download waiting in the queue; {@code progress} is how far it got before it waited. */
    default void onDownloadOnWait(long id, int progress) {
        // The progress value goes into the same status slot that onDownloadCreate fills with
        // STATUS_CREATED.
        onStatus(id, progress);
    }

    default void onDownloadSuccess(long id, String filePath) {
        onComplete(id, filePath);
    }

    /**
     * A no-op implementation of all eight hooks; a subclass overrides only the events it needs,
     * and the default adapters still route into these methods.
     */
    public static class EmptyCacheListener implements CacheListener {
        @Override
        public void onMessage(long id, String message) {
        }

        @Override
        public void onPause(long id) {
        }

        @Override
        public void onResume(long id) {
        }

        @Override
        public void onStart(long id) {
        }

        @Override
        public void onError(long id, String message) {
        }

        @Override
        public void onComplete(long id, String message) {
        }

        @Override
        public void onProgress(long id, long current, long total) {
        }

        @Override
        public void onStatus(long id, int status) {
        }
    }
}
