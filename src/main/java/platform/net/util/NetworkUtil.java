package platform.net.util;

/** Whether the device is online: the same as app.splash2.NetworkUtil. */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        return app.splash2.NetworkUtil.isNetworkAvailable();
    }
}
