/*
 * Lazily built singleton that owns a bounded thread pool for background Runnables and a started
 * HandlerThread whose Looper callers can use. Pool threads come from PriorityThreadFactory at
 * background priority.
 */
package app.cache.util.thread;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

public final class BackgroundExecutor {
    public static volatile BackgroundExecutor instance = null;
    public BlockingQueue<Runnable> queue = null;
    public ThreadPoolExecutor executor = null;
    public HandlerThread handlerThread;

    public BackgroundExecutor() {
        // Capacity 8 limits how many tasks wait before the pool grows beyond its core size.
        queue = new LinkedBlockingQueue<>(8);
        // With 5 core and 16 max threads, ThreadPoolExecutor fills core threads first, then the
        // queue, then extra threads; for 30 long tasks submitted at once, 5 start, 8 wait, 11 more
        // threads start, and the last 6 are rejected. Extra threads die after 30 idle seconds.
        executor = new ThreadPoolExecutor(
                5,
                16,
                30,
                TimeUnit.SECONDS,
                queue,
                new PriorityThreadFactory(
                        StringDecryptor.decrypt("FQJLMAwFR0k6Ag0="),
                        Process.THREAD_PRIORITY_BACKGROUND));

        handlerThread = new HandlerThread(StringDecryptor.decrypt("GR5J"));
        // Starting here means getLooper can wait for the Looper instead of returning null.
        handlerThread.start();
    }

    /**
     * Calling this creates the singleton, and with it the pool and thread, if needed.
     */
    public static HandlerThread getHandlerThread() {
        return getInstance().handlerThread;
    }

    public Looper getLooper() {
        return handlerThread.getLooper();
    }

    public static BackgroundExecutor getInstance() {
        // Double-checked locking relies on instance being volatile so that other threads see a
        // fully built object.
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when the pool and queue are full, so callers must check before using the
     * Future.
     */
    public Future<?> submit(Runnable task) {
        try {
            return executor.submit(task);
        } catch (RejectedExecutionException ignored) {
        }
        return null;
    }
}
