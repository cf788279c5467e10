package app.net.SyncState;

import android.content.Context;

import app.cache.base.CloudManager;

/** Addresses of the cloud config server's requests. */
public final class NetUtil {
    private NetUtil() {
    }

    /** The request path {@code name} on the config server (see CloudManager.getServerUrl). */
    public static String buildUrl(Context context, String name) {
        return CloudManager.INSTANCE.getServerUrl() + name;
    }
}
