/*
 * Builds bounded thread pools with named threads; EXECUTOR is a shared pool with 2 core and 20
 * maximum threads.
 */
package app.ads.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

import app.cache.loader.parse.NamedThreadFactory;

public class ThreadPools {
    public final static ThreadPoolExecutor EXECUTOR =
            createExecutor(StringDecryptor.decrypt("CR9VPkANBV4yCBNHWzQOCg1LOhgPDg=="), 2, 20);

    public static ThreadPoolExecutor createExecutor(String name, final int core, final int max) {
        // Extra threads start only once the 10-slot queue is full, and they stop as soon as they
        // are idle. Tasks beyond 20 running and 10 queued go to DiscardHandler.
        return new ThreadPoolExecutor(core, max,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(10),
                new NamedThreadFactory(name), new DiscardHandler());
    }
}
