package app.download.engine;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to a file. The data goes to {@code path + ".temp"} and is renamed to the path
 * when complete; events go to the listener on the main thread.
 */
public class DownloadTask implements app.download.camera.DownloadTask {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DownloadTaskBuilder builder;
    private final String url;
    private final int id = NEXT_ID.getAndIncrement();
    private String path;
    private DownloadListener listener;
    private volatile boolean paused;
    private volatile int soFarBytes;
    private volatile int totalBytes;
    private volatile String filename;
    private Object tag;
    /** When a listener saw this download start (ms), for the time it reports; 0 until set. */
    public long startTime;

    DownloadTask(DownloadTaskBuilder builder, String url) {
        this.builder = builder;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public DownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /** The name of the downloaded file; null until the download has completed. */
    public String getFilename() {
        return filename;
    }

    public String getTargetFilePath() {
        return path;
    }

    public int getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public int getSmallFileTotalBytes() {
        return totalBytes;
    }

    /** Stops the download; the listener gets paused. */
    public boolean pause() {
        paused = true;
        return true;
    }

    /** Starts the download in the background and returns the task's id. */
    public int start() {
        if (path == null) {
            post(() -> {
                if (listener != null) listener.error(this, new IllegalStateException("no path"));
            });
            return id;
        }
        if (!RUNNING.add(path)) {
            post(() -> {
                if (listener != null) listener.warn(this);
            });
            return id;
        }
        post(() -> {
            if (listener != null) listener.pending(this, 0, 0);
        });
        builder.executor.execute(this::run);
        return id;
    }

    private void run() {
        File target = new File(path);
        File temp = new File(path + ".temp");
        try {
            post(() -> {
                if (listener != null) listener.started(this);
            });
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Request request = new Request.Builder().url(url).build();
            try (Response response = builder.client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                totalBytes = (int) body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    long lastReport = 0;
                    while ((read = in.read(buffer)) != -1) {
                        if (paused) {
                            int sofar = soFarBytes;
                            int total = totalBytes;
                            post(() -> {
                                if (listener != null) listener.paused(this, sofar, total);
                            });
                            return;
                        }
                        out.write(buffer, 0, read);
                        soFarBytes += read;
                        long now = System.currentTimeMillis();
                        if (now - lastReport > 100) {
                            lastReport = now;
                            int sofar = soFarBytes;
                            int total = totalBytes;
                            post(() -> {
                                if (listener != null) listener.progress(this, sofar, total);
                            });
                        }
                    }
                }
            }
            if (totalBytes <= 0) {
                totalBytes = soFarBytes;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            filename = target.getName();
            int sofar = soFarBytes;
            int total = totalBytes;
            post(() -> {
                if (listener != null) {
                    listener.progress(this, sofar, total);
                    listener.completed(this);
                }
            });
        } catch (Throwable e) {
            temp.delete();
            post(() -> {
                if (listener != null) listener.error(this, e);
            });
        } finally {
            RUNNING.remove(path);
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
