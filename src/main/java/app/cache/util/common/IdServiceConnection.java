package app.cache.util.common;

import android.content.Context;

import app.cache.id.IdManager;

/** What the advertising-id service told: the platform and the advertising id. */
public final class IdServiceConnection {
    /** The app runs on Android (not on another platform sharing the code). */
    public static boolean isAndroid = true;
    /** The advertising id once the id service has answered; empty until then. */
    public static volatile String advertisingId = "";

    /** The device's OAID once a connection has read it; empty until then. */
    public static volatile String oaid = "";

    private Context context;

    private IdServiceConnection() {
    }

    public IdServiceConnection(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads the OAID off the calling thread (the id services block) and keeps it in {@link #oaid}. */
    public void connect() {
        new Thread(() -> {
            String id = IdManager.getId(context);
            if (id != null) {
                oaid = id;
            }
        }).start();
    }
}
