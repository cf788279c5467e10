package app.download.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Creates download tasks; they share one HTTP client and a pool of three download threads.
 */
public final class DownloadTaskBuilder {
    private static final DownloadTaskBuilder INSTANCE = new DownloadTaskBuilder();

    final OkHttpClient client = new OkHttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(3);

    private DownloadTaskBuilder() {
    }

    public static DownloadTaskBuilder getInstance() {
        return INSTANCE;
    }

    /** Prepares downloading for an app; the shared client and threads come with the builder. */
    public static DownloadTaskBuilder setup(android.content.Context context) {
        return INSTANCE;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(this, url);
    }

    public DownloadTask build(String url) {
        return create(url);
    }

    /** The tasks made so far, by id, until deleted. */
    final java.util.Map<Integer, DownloadTask> tasks = new java.util.concurrent.ConcurrentHashMap<>();

    /** A task made and kept by its id, so it can be deleted later. */
    public DownloadTask createTracked(String url) {
        DownloadTask task = create(url);
        tasks.put(task.getId(), task);
        return task;
    }

    /** Stops the task of the id (if kept) and deletes its file and partial file. */
    public void deleteTask(int id, String path) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.pause();
        }
        if (path != null) {
            new java.io.File(path).delete();
            new java.io.File(path + ".temp").delete();
        }
    }
}
