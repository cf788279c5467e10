package app.cache;

/**
 * Callbacks keyed by a long id; each event names the id it belongs to.
 */
public interface CacheListener {
    void onComplete(long id, String message);

    void onError(long id, String message);

    void onMessage(long id, String message);

    void onPause(long id);

    void onProgress(long id, long current, long total);

    void onResume(long id);

    void onStart(long id);

    void onStatus(long id, int status);

    /**
     * No-op implementation, so callers can extend it and override only the events they need.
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
