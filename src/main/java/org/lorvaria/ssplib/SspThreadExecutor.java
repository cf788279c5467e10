package org.lorvaria.ssplib;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

public class SspThreadExecutor {
    public static ThreadPoolExecutor getSspThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize) {
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(10));
    }

    public static final ThreadPoolExecutor SSP_THREAD_POOL_EXECUTOR = getSspThreadPoolExecutor(StringDecryptor.decrypt(""), 2, 20);
}
