package com.sdk.core.app.cache.page.support;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.sdk.core.app.codec.RequestManager;

/** Posts a page request's body to its address and hands the answer back on the main thread. */
public final class RequestSender {
    private static final RequestSender SENDER = new RequestSender();
    public static final Supplier<RequestSender> INSTANCE = () -> SENDER;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    private RequestSender() {
    }

    /** Sends {@code body}, trying up to {@code attempts} times while no answer comes. */
    public void send(String url, String body, Consumer<RequestManager.DownloadTask> callback, int attempts) {
        Future<?> future = executor.submit(() -> {
            RequestManager.DownloadTask response = null;
            for (int i = 0; i < Math.max(1, attempts) && (response == null || response.code == 0); i++) {
                response = post(url, body);
            }
            RequestManager.DownloadTask answer = response;
            main.post(() -> callback.accept(answer));
        });
        RequestManager.getInstance().put(url, future);
    }

    private static RequestManager.DownloadTask post(String url, String body) {
        RequestManager.DownloadTask response = new RequestManager.DownloadTask();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            response.code = connection.getResponseCode();
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    response.body = bytes.toString("UTF-8");
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            response.error = e.toString();
        }
        return response;
    }
}
