/*
 * Runs JSON API requests off the main thread and hands each outcome to a caller callback on the
 * main thread. query registers the callback under a fresh id in callbacks and schedules doRequest
 * on the Bolts background executor. doRequest builds the params (base_info plus the caller's
 * filler), signs them with an MD5 of the body, and sends them through HttpRequester. It then
 * checks the response envelope and passes its "data" to the parser. succeed and fail take the
 * callback out of the map before posting it, so each id reports once. doRequest stops early
 * whenever its id is no longer in the map.
 */
package app.codec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.network.connectivity.NetworkUtils;
import app.media.Md5Utils;

public class ApiClient2 {
    /**
     * Read once when the class loads and used only for the network availability check in
     * doRequest.
     */
    public static Context context = AppFacade.getContext();
    /**
     * Bound to the main looper, so onSuccess and onFail run on the UI thread whichever background
     * thread finished the request.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * incrementAndGet makes the first id 1, and each query gets a distinct id.
     */
    public static AtomicLong requestId = new AtomicLong(0);

    /**
     * An entry means the request is still open; removal in succeed or fail is atomic, so a
     * concurrent success and failure for one id cannot both reach the callback.
     */
    public static final ConcurrentMap<Long, Callback2> callbacks = new ConcurrentHashMap<>(4);

    public interface BaseInfoProvider {
        void fill(JSONObject jsonObject) throws JSONException;
    }

    public interface ParamsFiller {
        void fill(JSONObject jsonObject) throws JSONException;
    }

    public interface CookieProvider {
        String provide(@NonNull String cookie);
    }

    public interface Callback2<T> {
        void onSuccess(@NonNull T result);

        void onFail(int code, @Nullable String message);
    }

    public interface ResponseParser<T> {
        T parse(Object obj) throws JSONException;
    }

    /**
     * Volatile because it may be set from any thread while background requests read it; readers
     * copy it into a local before the null check so the check and the call see the same provider.
     */
    public static volatile BaseInfoProvider baseInfoProvider = null;
    public static volatile CookieProvider cookieProvider = null;

    public static void setBaseInfoProvider(BaseInfoProvider provider) {
        baseInfoProvider = provider;
    }

    public static void setCookieProvider(CookieProvider provider) {
        cookieProvider = provider;
    }

    @Nullable
    public static String getCookie(@NonNull String signature) {
        CookieProvider provider = cookieProvider;
        if (provider == null) {
            return null;
        }
        return provider.provide(signature);
    }

    /**
     * The "base_info" key is added only when a provider is set; an exception from the provider
     * propagates to doRequest, which reports it as -999.
     */
    public static void fillBaseInfo(JSONObject params) throws JSONException {
        BaseInfoProvider provider = baseInfoProvider;
        if (provider != null) {
            JSONObject jsonObj = new JSONObject();
            provider.fill(jsonObj);
            params.put("base_info", jsonObj);
        }
    }

    // Runs the request in the background and returns the id under which the callback is registered.
    public static <T> long query(final String url, final ParamsFiller filler, final ResponseParser<T> responseParser, Callback2<T> callback) {
        final long id = requestId.incrementAndGet();
        callbacks.put(id, callback);
        // The callback is stored before scheduling, so doRequest's first lookup finds it.
        Task.call(new Callable<Void>() {
            public Void call() {
                ApiClient2.doRequest(url, filler, responseParser, id);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new bolts.Continuation<Void, Object>() {
            // Catches anything thrown out of doRequest, such as a runtime exception from
            // HttpRequester other than IllegalArgumentException, and reports -991; fail does
            // nothing if the id already completed.
            public Object then(Task<Void> task) {
                Exception error = task.getError();
                if (error != null) {
                    ApiClient2.fail(-991, error.getMessage(), id);
                }
                return null;
            }
        });
        return id;
    }

    /**
     * Local failure codes: -992 no network, -999 building params, -998 and -996 from the HTTP
     * call, -993 non-200 status (status as message), -997 empty body, -995 charset or JSON errors,
     * -994 parser returned null; any server code other than 1 is passed through unchanged.
     */
    public static <T> void doRequest(String url, ParamsFiller filler, ResponseParser<T> responseParser, long id) {
        // A missing callback means the request has already been completed.
        if (callbacks.get(id) == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(-992, "network not connect", id);
            return;
        }

        JSONObject params = new JSONObject();
        try {
            fillBaseInfo(params);
            filler.fill(params);
        } catch (Exception e) {
            fail(-999, e.getMessage(), id);
            return;
        }
        // The same params.toString() bytes are hashed and sent as the body, so the signature in
        // the URL matches what the server receives.
        String signature = Md5Utils.md5(params.toString().getBytes());
        ArrayMap<String, String> headers = new ArrayMap<>();
        // The provider is given "key=signature"; the Cookie header is set only for a non-empty
        // result.
        String cookie = getCookie("tuctucaremac=" + signature);
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        // Checked again after the preparation steps so a request completed meanwhile skips the
        // network call.
        if (callbacks.get(id) == null) {
            return;
        }
        HttpRequester.Result result;
        try {
            String requestUrl = url + "?tuctucaremac=" + signature;
            long currentTimeMillis = System.currentTimeMillis();
            result = HttpRequester.getInstance().request(requestUrl, params.toString().getBytes(), 1, headers);
        } catch (IllegalArgumentException e) {
            fail(-998, "exception on requestSync: " + e.getMessage(), id);
            return;
        }
        // Checked after the blocking call so a completed request does no parsing.
        if (callbacks.get(id) == null) {
            return;
        }

        if (result == null) {
            fail(-996, "exception on requestSync get null", id);
            return;
        }
        int statusCode = result.code;
        // Example: body {"code":1,"logId":42,"data":{"a":1}} gives the parser
        // {"a":1,"session_id":42}; {"code":5,"logId":7,"message":"x"} gives onFail(5, "x"). A
        // missing logId throws, and is reported as -995 even when code is not 1.
        if (200 == statusCode) {
            String responseText;
            try {
                if (result.body == null) {
                    responseText = null;
                } else {
                    responseText = new String(result.body, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                fail(-995, "exception on convert response stream to utf-8 string, " + e.getMessage(), id);
                return;
            }

            if (TextUtils.isEmpty(responseText)) {
                fail(-997, "response is empty", id);
                return;
            }
            try {
                JSONObject responseJson = new JSONObject(responseText);
                int code = responseJson.getInt("code");
                Long sessionId = responseJson.getLong("logId");
                if (1 != code) {
                    fail(code, responseJson.optString("message"), id);
                    return;
                }
                Object object = responseJson.get("data");
                // Only object data receives session_id; arrays and primitive data reach the parser
                // unchanged.
                if (object instanceof JSONObject) {
                    ((JSONObject) object).put("session_id", sessionId);
                }
                T parsedData = responseParser.parse(object);
                if (parsedData != null) {
                    succeed(parsedData, id);
                } else {
                    fail(-994, "return parse result is null", id);
                }
            } catch (JSONException e) {
                fail(-995, "exception on parse response json: " + e.getMessage(), id);
                return;
            }
        } else {
            fail(-993, String.valueOf(statusCode), id);
        }
    }

    /**
     * Removing before posting makes this the only report for the id; a later fail for the same id
     * finds no callback and returns.
     */
    public static <T> void succeed(final T result, long id) {
        final Callback2 callback = callbacks.remove(id);
        if (callback == null) {
            return;
        }

        try {
            mainHandler.post(new Runnable() {
                public void run() {
                    callback.onSuccess(result);
                }
            });
        } catch (Exception e) {

        }
    }

    public static <T> void fail(int code, String message, long id) {
        final Callback2 callback = callbacks.remove(id);
        if (callback == null) {
            return;
        }
        try {
            mainHandler.post(new Runnable() {
                public void run() {
                    callback.onFail(code, message);
                }
            });
        } catch (Exception e) {

        }
    }

}
