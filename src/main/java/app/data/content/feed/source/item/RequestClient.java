package app.data.content.feed.source.item;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.codec.ApiClient;
import app.codec.ApiException;
import kotlin.Unit;

/** The feed's requests: posts the filled body to the address off the main thread and answers there. */
public final class RequestClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestClient() {
    }

    public interface Filler {
        void fill(JSONObject body);
    }

    public interface Parser<T> {
        T parse(Object data);
    }

    public interface MessageCallback<T> {
        void onSuccess(T result);

        void onFail(int errorCode, String errorMessage);
    }

    public static <T> void query(String url, Filler filler, Parser<T> parser, MessageCallback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                T result = ApiClient.request(url, body -> {
                    filler.fill(body);
                    return Unit.INSTANCE;
                }, parser::parse);
                MAIN.post(() -> callback.onSuccess(result));
            } catch (Throwable thrown) {
                int code = thrown instanceof ApiException ? ((ApiException) thrown).code : -1;
                String message = thrown.getMessage();
                MAIN.post(() -> callback.onFail(code, message));
            }
        });
    }
}
