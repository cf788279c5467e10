package cn.credit.account.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.login.auth.client.ClientInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the account server set up by the account client (its host): send a sign-in code
 * by SMS, sign in with phone and code, delete the account. Answers are JSON
 * {"code":0,"msg":"","data":{...}}; code 0 is success. Callbacks run on the main thread.
 */
public final class AccountApi {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface Callback2 {
        void onSuccess(JSONObject data);

        void onFailure(int code, String message);
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private AccountApi() {
    }

    public static void sendCode(String phone, Callback2 callback) {
        JSONObject body = new JSONObject();
        put(body, "phone", phone);
        post("sms/send", body, null, callback);
    }

    /** Data on success: "profile_id", "token" and optionally "nickname". */
    public static void loginByPhone(String phone, String code, Callback2 callback) {
        JSONObject body = new JSONObject();
        put(body, "phone", phone);
        put(body, "code", code);
        post("login/phone", body, null, callback);
    }

    public static void deregister(String profileId, String token, Callback2 callback) {
        JSONObject body = new JSONObject();
        put(body, "profile_id", profileId);
        post("account/deregister", body, token, callback);
    }

    /** The account server's base address, or null before the account client is set up. */
    public static String getHost() {
        ClientInfo info = ClientInfo.get();
        if (info == null || info.config == null || TextUtils.isEmpty(info.config.getHost())) {
            return null;
        }
        String host = info.config.getHost();
        return host.endsWith("/") ? host : host + "/";
    }

    private static void post(String path, JSONObject body, String token, final Callback2 callback) {
        String host = getHost();
        if (host == null) {
            deliverFailure(callback, -1, "account service not set up");
            return;
        }
        ClientInfo info = ClientInfo.get();
        put(body, "app_id", info.config.getAppId());
        put(body, "client_id", info.config.getClientIdOrNull());
        put(body, "channel", info.config.getChannelId());
        Request.Builder request = new Request.Builder()
                .url(host + path)
                .post(RequestBody.create(JSON, body.toString()));
        if (!TextUtils.isEmpty(token)) {
            request.header("Authorization", "Bearer " + token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, -1, e.getMessage() == null ? "network error" : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, response.code(), "HTTP " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    int code = json.optInt("code", -1);
                    if (code != 0) {
                        deliverFailure(callback, code, json.optString("msg"));
                        return;
                    }
                    final JSONObject data = json.optJSONObject("data") == null ? new JSONObject() : json.optJSONObject("data");
                    main.post(() -> callback.onSuccess(data));
                } catch (IOException | JSONException e) {
                    deliverFailure(callback, -2, "bad answer");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final Callback2 callback, final int code, final String message) {
        main.post(() -> callback.onFailure(code, message));
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
            // keys are plain strings; nothing can fail here
        }
    }
}
