package app.data.request.impl.network.remote.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import com.google.common.io.Files;
import java.util.ArrayList;
import java.util.List;

import app.data.request.impl.network.remote.error.RequestError;
import app.data.request.impl.network.remote.listener.DownloadListener;
import app.data.request.impl.network.remote.repository.BaseRequestTask;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a store list request and hands its reply ({"code": 0, "data": {"list": [...], "total": n}})
 * to the repository's callback on the main thread. A reply with an MD5 key is kept in the cache
 * folder and answers the same request when the server can't.
 */
public abstract class StoreClient<P> {
    public final Context context;
    public DownloadListener listener;
    public String md5;
    public boolean cacheable;

    protected StoreClient(Context context) {
        this.context = context;
    }

    /** The result handed to the callback, made from the reply's list and total. */
    protected abstract P result(List<Object> items, int total);

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    protected final File cacheFile() {
        return md5 == null ? null : new File(context.getCacheDir(), "store_" + md5);
    }

    protected boolean answerFromCache() {
        return false;
    }

    public final void request(String url, String body, BaseRequestTask.Callback<P> callback) {
        new Thread(() -> {
            String reply = null;
            RequestError error = null;
            File cache = cacheFile();
            try {
                if (answerFromCache() && cache != null && cache.exists()) {
                    reply = new String(Files.toByteArray(cache), StandardCharsets.UTF_8);
                } else {
                    Request request = new Request.Builder().url(url)
                            .post(RequestBody.create(MediaType.parse("application/json"), body == null ? "" : body)).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        reply = response.body().string();
                    }
                    if (cacheable && cache != null) {
                        Files.write(reply.getBytes(StandardCharsets.UTF_8), cache);
                    }
                }
            } catch (Exception e) {
                error = new RequestError(-1, String.valueOf(e.getMessage()));
                try {
                    if (cacheable && cache != null && cache.exists()) {
                        reply = new String(Files.toByteArray(cache), StandardCharsets.UTF_8);
                        error = null;
                    }
                } catch (Exception ignored) {
                }
            }
            P result = null;
            if (reply != null) {
                try {
                    JSONObject json = new JSONObject(reply);
                    int code = json.optInt("code", -1);
                    if (code != 0) {
                        error = new RequestError(code, json.optString("message"));
                    } else {
                        JSONObject data = json.optJSONObject("data");
                        JSONArray list = data == null ? null : data.optJSONArray("list");
                        List<Object> items = new ArrayList<>();
                        for (int i = 0; list != null && i < list.length(); i++) {
                            items.add(list.get(i));
                        }
                        result = result(items, data == null ? 0 : data.optInt("total", items.size()));
                    }
                } catch (Exception e) {
                    error = new RequestError(-2, String.valueOf(e.getMessage()));
                }
            }
            final P done = result;
            final RequestError failed = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (done != null) {
                    callback.onSuccess(done);
                    callback.onComplete(done);
                } else {
                    callback.onError(failed);
                }
            });
        }).start();
    }
}
