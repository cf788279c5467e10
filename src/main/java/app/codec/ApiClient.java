package app.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.media.Md5Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Blocking client of the app's own API servers. A request posts a JSON object (filled by the
 * caller) signed with the MD5 of its text; the answer {@code {"code":1,"logId":..,"data":..}} is
 * handed to the caller's parser. Failures are thrown as {@link ApiException}: -992 no network,
 * -993 HTTP status (message), -994 parser gave null, -995 unreadable answer, -996 no answer,
 * -997 empty answer, -998 bad url, -999 filling failed; other codes come from the server.
 */
public final class ApiClient {
    /** Gives the cookie for a request (its signature parameter); null for none. */
    public interface UrlHandler {
        String handle(String signature);
    }

    public static volatile UrlHandler urlHandler;

    /** Adds the common parameters (base info) to a request's JSON object before the caller fills it. */
    public interface ActionListener {
        void onAction(JSONObject params) throws JSONException;
    }

    public static volatile ActionListener actionListener;

    public static void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    private ApiClient() {
    }

    public static void setUrlHandler(UrlHandler handler) {
        urlHandler = handler;
    }

    /** Runs the request on the calling thread (never the main thread) and returns the parsed data. */
    public static <T> T request(String url, Function1<? super JSONObject, Unit> filler, Function1<Object, ? extends T> parser) {
        if (!isConnected(AppFacade.getContext())) {
            throw sneakyThrow(new ApiException(-992, "network not connect"));
        }
        JSONObject params = new JSONObject();
        try {
            ActionListener action = actionListener;
            if (action != null) {
                action.onAction(params);
            }
            if (filler != null) {
                filler.invoke(params);
            }
        } catch (Exception e) {
            throw sneakyThrow(new ApiException(-999, e.getMessage()));
        }
        byte[] body = params.toString().getBytes(StandardCharsets.UTF_8);
        String signature = Md5Utils.md5(body);
        Map<String, String> headers = new HashMap<>();
        UrlHandler handler = urlHandler;
        String cookie = handler == null ? null : handler.handle("tuctucaremac=" + signature);
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        HttpRequester.Result result;
        try {
            result = HttpRequester.getInstance().request(url + "?tuctucaremac=" + signature, body,
                    HttpRequester.METHOD_POST_JSON, headers);
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new ApiException(-998, "exception on requestSync: " + e.getMessage()));
        }
        if (result == null) {
            throw sneakyThrow(new ApiException(-996, "exception on requestSync get null"));
        }
        if (result.code != 200) {
            throw sneakyThrow(new ApiException(-993, String.valueOf(result.code)));
        }
        String text = result.body == null ? null : new String(result.body, StandardCharsets.UTF_8);
        if (TextUtils.isEmpty(text)) {
            throw sneakyThrow(new ApiException(-997, "response is empty"));
        }
        try {
            JSONObject json = new JSONObject(text);
            int code = json.getInt("code");
            long logId = json.optLong("logId");
            if (code != 1) {
                throw sneakyThrow(new ApiException(code, json.optString("message")));
            }
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                ((JSONObject) data).put("session_id", logId);
            }
            T parsed = parser.invoke(data);
            if (parsed == null) {
                throw sneakyThrow(new ApiException(-994, "return parse result is null"));
            }
            return parsed;
        } catch (JSONException e) {
            throw sneakyThrow(new ApiException(-995, "exception on parse response json: " + e.getMessage()));
        }
    }

    /**
     * A request that carries a picture when filePath names one (multipart, as {@link #uploadFile}),
     * else the signed JSON object alone (as {@link #request(String, Function1, Function1)}).
     */
    public static <T> T request(String url, String filePath, Function1<? super JSONObject, Unit> filler,
                                ProgressListener listener, Function1<Object, ? extends T> parser, boolean withFile) {
        if (!TextUtils.isEmpty(filePath)) {
            return uploadFile(url, filePath, filler, listener, parser, withFile, 0, null);
        }
        return request(url, filler, parser);
    }

    /** Posts the request; the same as {@link #request(String, Function1, Function1)}. */
    public static <T> T post(String url, Function1<? super JSONObject, Unit> filler, Function1<Object, ? extends T> parser) {
        return request(url, filler, parser);
    }

    /** Fetches the result of a job started earlier (e.g. a face effect), parsed by the caller. */
    public static <T> T requestResult(String url, Function1<? super JSONObject, Unit> filler, Function1<Object, ? extends T> parser) {
        return request(url, filler, parser);
    }

    private static volatile okhttp3.OkHttpClient uploadClient;

    /**
     * Uploads a picture with the request: a multipart POST of the signed JSON object ("params")
     * and the file ("file"), answered like {@link #request}. The flag, mask and marker of the
     * Kotlin default-argument form are not used. Runs on the calling thread.
     */
    public static <T> T uploadFile(String url, String filePath, Function1<? super JSONObject, Unit> filler,
                                   ProgressListener listener, Function1<Object, ? extends T> parser,
                                   boolean flag, int mask, Object marker) {
        if (!isConnected(AppFacade.getContext())) {
            throw sneakyThrow(new ApiException(-992, "network not connect"));
        }
        java.io.File file = filePath == null ? null : new java.io.File(filePath);
        if (file == null || !file.isFile()) {
            throw sneakyThrow(new ApiException(-999, "no file to upload: " + filePath));
        }
        JSONObject params = new JSONObject();
        try {
            ActionListener action = actionListener;
            if (action != null) {
                action.onAction(params);
            }
            if (filler != null) {
                filler.invoke(params);
            }
        } catch (Exception e) {
            throw sneakyThrow(new ApiException(-999, e.getMessage()));
        }
        String text = params.toString();
        String signature = Md5Utils.md5(text.getBytes(StandardCharsets.UTF_8));
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("params", text)
                .addFormDataPart("file", file.getName(),
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), file))
                .build();
        okhttp3.Request.Builder builder;
        try {
            builder = new okhttp3.Request.Builder().url(url + "?tuctucaremac=" + signature).post(body);
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new ApiException(-998, "exception on requestSync: " + e.getMessage()));
        }
        UrlHandler handler = urlHandler;
        String cookie = handler == null ? null : handler.handle("tuctucaremac=" + signature);
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }
        if (uploadClient == null) {
            uploadClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .build();
        }
        if (listener != null) {
            listener.onProgress(filePath, 0, file.length());
        }
        try (okhttp3.Response response = uploadClient.newCall(builder.build()).execute()) {
            if (listener != null) {
                listener.onProgress(filePath, file.length(), file.length());
            }
            if (response.code() != 200) {
                throw sneakyThrow(new ApiException(-993, String.valueOf(response.code())));
            }
            okhttp3.ResponseBody responseBody = response.body();
            String answer = responseBody == null ? null : responseBody.string();
            if (TextUtils.isEmpty(answer)) {
                throw sneakyThrow(new ApiException(-997, "response is empty"));
            }
            JSONObject json = new JSONObject(answer);
            int code = json.getInt("code");
            long logId = json.optLong("logId");
            if (code != 1) {
                throw sneakyThrow(new ApiException(code, json.optString("message")));
            }
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                ((JSONObject) data).put("session_id", logId);
            }
            T parsed = parser.invoke(data);
            if (parsed == null) {
                throw sneakyThrow(new ApiException(-994, "return parse result is null"));
            }
            return parsed;
        } catch (java.io.IOException e) {
            throw sneakyThrow(new ApiException(-996, "exception on requestSync: " + e.getMessage()));
        } catch (JSONException e) {
            throw sneakyThrow(new ApiException(-995, "exception on parse response json: " + e.getMessage()));
        }
    }

    static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Throws a checked exception without declaring it, as the Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}
