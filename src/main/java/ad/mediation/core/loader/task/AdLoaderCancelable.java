package ad.mediation.core.loader.task;

/**
 * Handle of a running ad request; cancel() stops it and keeps its callbacks from running.
 */
public interface AdLoaderCancelable {
    void cancel();

    Companion INSTANCE = new Companion();

    final class Companion {
        private Companion() {
        }

        /**
         * A stand-in for a request that has not started yet: there is nothing to stop, and the
         * real handle replaces it once the request runs.
         */
        public AdLoaderCancelable getCancelable() {
            return () -> {
            };
        }
    }
}
