package app.ads.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.concurrent.ThreadFactories;

/** Background threads of the ad networks' loads. */
public final class WorkerPool {
    public static final ExecutorService executor =
            Executors.newFixedThreadPool(4, ThreadFactories.newThreadFactory("ad-worker", true));
    public static final ExecutorService EXECUTOR_SERVICE = executor;

    private WorkerPool() {
    }
}
