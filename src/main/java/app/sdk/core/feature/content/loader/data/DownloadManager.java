package app.sdk.core.feature.content.loader.data;

import java.util.function.Consumer;

import com.sdk.core.app.cache.page.support.RequestSender;

import app.sdk.core.feature.codec.HttpClient;

/** Sends page requests (through the page sources' sender) and hands back their answers. */
public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public DownloadManager getInstance() {
        return this;
    }

    public void enqueue(String url, String body, Consumer<HttpClient.Response> callback, int attempts) {
        RequestSender.INSTANCE.get().send(url, body, answer -> callback.accept(answer == null ? null : new HttpClient.Response(answer.code, answer.body, answer.error)), attempts);
    }
}
