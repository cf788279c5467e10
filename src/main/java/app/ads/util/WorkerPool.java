package app.ads.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.ads.core.util.TaskExecutor;
import java.util.concurrent.Executors;

import base.concurrent.ThreadFactories;

/** Background threads of the ad networks' loads. */
public final class WorkerPool {
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(4, ThreadFactories.newThreadFactory("ad-worker", true));
    public static final ExecutorService EXECUTOR_SERVICE = executor;

    /** Runs on the main thread. */
    public static final Executor MAIN_THREAD = TaskExecutor.getMainExecutor();

    private WorkerPool() {
    }
}
