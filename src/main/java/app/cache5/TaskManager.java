package app.cache5;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The running file downloads by file name, and the executor that runs them, highest priority first. */
public final class TaskManager {
    public static final Object LOCK = new Object();
    /** The same lock, under the name some callers use. */
    public static final Object lock = LOCK;

    private static final TaskManager INSTANCE = new TaskManager();

    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    private TaskManager() {
        executor.allowCoreThreadTimeOut(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public static TaskManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public static TaskManager getInstance() {
            return INSTANCE;
        }
    }
}
