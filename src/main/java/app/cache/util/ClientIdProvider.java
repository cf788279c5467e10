package app.cache.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The ids the app sends with its server requests: a client id made once per installation and kept
 * in preferences, and the distribution channel.
 */
public final class ClientIdProvider {
    public static final String PREFS = "app_client";
    public static final String KEY_CLIENT_ID = "client_id";

    private static volatile String clientId;

    private ClientIdProvider() {
    }

    public static String getClientId() {
        String id = clientId;
        if (id != null) {
            return id;
        }
        synchronized (ClientIdProvider.class) {
            if (clientId == null) {
                Context context = AppFacade.getContext();
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(KEY_CLIENT_ID, null);
                if (TextUtils.isEmpty(stored)) {
                    stored = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_CLIENT_ID, stored).apply();
                }
                clientId = stored;
            }
            return clientId;
        }
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }

    public static String getChannelId() {
        return AppFacade.getChannelId();
    }
}
