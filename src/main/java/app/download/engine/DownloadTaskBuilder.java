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
}
