/*
 * Lazily creates one shared single-thread executor; the synchronized getter stops concurrent first
 * calls from each creating one, and submitted tasks run one at a time.
 */
package app.cache.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static ExecutorService executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
