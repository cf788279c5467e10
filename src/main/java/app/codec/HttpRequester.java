package app.codec;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The one HTTP transport of the app's API clients: a request gives back the status code and the
 * raw body.
 */
public final class HttpRequester {
    /** Method of {@link #request}: GET. */
    public static final int METHOD_GET = 0;
    /** Method of {@link #request}: POST of a JSON body. */
    public static final int METHOD_POST_JSON = 1;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpRequester instance;

    private final OkHttpClient client;

    /** Status code and body of one exchange. */
    public static final class Result {
        public final int code;
        public final byte[] body;

        public Result(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    private HttpRequester() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the request and waits for the answer; null when it could not be sent or read.
     *
     * @throws IllegalArgumentException for a malformed url
     */
    public Result request(String url, byte[] body, int method, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (method == METHOD_POST_JSON) {
            builder.post(RequestBody.create(JSON, body == null ? new byte[0] : body));
        } else {
            builder.get();
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            return new Result(response.code(), responseBody == null ? null : responseBody.bytes());
        } catch (IOException e) {
            return null;
        }
    }
}
