package cache.network.setup.core;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Process-wide HTTP settings, set once at start-up: a cookie store for the app's own servers
 * (accepting cookies only from the server that set them) and bounded connection timeouts for
 * plain URLConnection requests.
 */
public final class NetworkBootstrap {
    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int READ_TIMEOUT_MS = 30000;

    private static volatile boolean initialized;

    private NetworkBootstrap() {
    }

    public static synchronized void initNetwork() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        }
        System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(CONNECT_TIMEOUT_MS));
        System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(READ_TIMEOUT_MS));
    }
}
