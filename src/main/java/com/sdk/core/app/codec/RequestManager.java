package com.sdk.core.app.codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/** The page requests in flight, by address, so that one can be called off. */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private final Map<String, Future<?>> requests = new ConcurrentHashMap<>();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void put(String url, Future<?> request) {
        if (url != null && request != null) {
            requests.put(url, request);
        }
    }

    /** Calls off the request to {@code url}, if one is still running. */
    public void cancel(String url) {
        Future<?> request = url == null ? null : requests.remove(url);
        if (request != null) {
            request.cancel(true);
        }
    }

    /** A request's answer: its HTTP code (0 when none came), body and error. */
    public static class DownloadTask {
        public int code;
        public String body;
        public String error;
    }
}
