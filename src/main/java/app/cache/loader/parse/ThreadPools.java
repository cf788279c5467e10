package app.cache.loader.parse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The page loader's thread pool. */
public final class ThreadPools {
    public static final ExecutorService cachedPool = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
