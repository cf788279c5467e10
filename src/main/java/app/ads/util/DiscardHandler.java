package app.ads.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.ads.camera.module.StringDecryptor;

/**
 * Used as the rejection policy, so overflow work is lost without an exception.
 */
public class DiscardHandler implements RejectedExecutionHandler{

    static {
        // decoded value is not kept
        StringDecryptor.decrypt("JQNKNgwTDmk6AQgJQA==");
    }

    // rejected tasks are dropped silently
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    }
}
