package app.cache5;

import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The one thread that the experiment centre's database work runs on. */
public final class CacheDispatcher {
    private static final CoroutineDispatcher DISPATCHER = ExecutorsKt.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cache-db");
        thread.setDaemon(true);
        return thread;
    }));

    private CacheDispatcher() {
    }

    public static CoroutineDispatcher dispatcher() {
        return DISPATCHER;
    }
}
