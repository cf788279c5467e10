/*
 * Stand-in for the closed push SDK's client: registers this install with the push server given to
 * init, then pulls the messages waiting for it and passes each new one to the registered handlers;
 * a tapped message is reported back to the server. Protocol (JSON): POST register
 * {app_id, product_id, channel, package, client_id} -> {code, data:{token}}; GET pull?token= ->
 * {code, data:{messages:[{id,title,content,url,deep_link,channel}]}}; POST ack {token, id, action}.
 */
package app.broadcast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.util.AppFacade;
import app.notify.core.push.ActionHandler;
import app.notify.core.push.PushMessage;

public final class EventBus {
    private static final String TAG = "PushClient";
    private static final String PREFS = "push_client";
    private static final EventBus INSTANCE = new EventBus();

    private static volatile int appId;
    private static volatile int productId;
    private static volatile int channel;
    private static volatile String serverUrl;
    private static volatile String token;
    private static final List<ActionHandler> handlers = new CopyOnWriteArrayList<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static void init(int appId, int productId, int channel, String serverUrl) {
        EventBus.appId = appId;
        EventBus.productId = productId;
        EventBus.channel = channel;
        EventBus.serverUrl = serverUrl != null && !serverUrl.endsWith("/") ? serverUrl + "/" : serverUrl;
        token = null;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /** Adds a message handler and starts pulling the waiting messages in the background. */
    public static void register(ActionHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
        final Context context = AppFacade.getContext();
        if (context != null) {
            worker.execute(() -> {
                try {
                    pull(context);
                } catch (IOException e) {
                    Log.w(TAG, "pull failed: " + e.getMessage());
                }
            });
        }
    }

    public static void unregister(ActionHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Pulls the messages waiting on the server and hands each one not seen before to the handlers
     * on the main thread. Returns the messages received. Runs on the calling thread.
     */
    public static List<PushMessage> pull(final Context context) throws IOException {
        String base = serverUrl;
        if (base == null) {
            throw new IOException("push client not initialised");
        }
        String t = ensureToken(context);
        JSONObject answer = request("GET", base + "pull?token=" + URLEncoder.encode(t, "UTF-8"), null);
        JSONObject data = answer.optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("messages");
        final List<PushMessage> messages = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                PushMessage message = PushMessage.fromJson(item);
                if (prefs.getBoolean("seen_" + message.id, false)) {
                    continue;
                }
                prefs.edit().putBoolean("seen_" + message.id, true).apply();
                messages.add(message);
            }
        }
        if (!messages.isEmpty()) {
            Runnable deliver = () -> {
                for (PushMessage message : messages) {
                    for (ActionHandler handler : handlers) {
                        handler.onMessage(context, message);
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver.run();
            } else {
                new Handler(Looper.getMainLooper()).post(deliver);
            }
        }
        return messages;
    }

    /** Tells the server what the user did with a message ("open"). */
    public static void ack(final Context context, final String messageId, final String action) {
        final String base = serverUrl;
        if (base == null || messageId == null) {
            return;
        }
        worker.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("token", ensureToken(context));
                body.put("id", messageId);
                body.put("action", action);
                request("POST", base + "ack", body);
            } catch (Exception e) {
                Log.w(TAG, "ack failed: " + e.getMessage());
            }
        });
    }

    private static synchronized String ensureToken(Context context) throws IOException {
        if (token != null) {
            return token;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", clientId).apply();
        }
        try {
            JSONObject body = new JSONObject();
            body.put("app_id", appId);
            body.put("product_id", productId);
            body.put("channel", channel);
            body.put("package", context.getPackageName());
            body.put("client_id", clientId);
            JSONObject answer = request("POST", serverUrl + "register", body);
            JSONObject data = answer.optJSONObject("data");
            String t = data == null ? "" : data.optString("token");
            if (t.isEmpty()) {
                throw new IOException("no token in " + answer);
            }
            token = t;
            return t;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject request(String method, String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            if (json.optInt("code", -1) != 0) {
                throw new IOException("push server refused: " + json.optString("msg"));
            }
            return json;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
