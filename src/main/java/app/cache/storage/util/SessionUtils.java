package app.cache.storage.util;

import android.content.Context;

import app.network.connectivity.NetworkUtils;
import app.ads.camera.module.StringDecryptor;

/**
 * 세션 관련 유틸
 *
 */
public class SessionUtils {

    public static int getConnectionType(Context context) {
        return NetworkUtils.getNetType(context);
    }

    public static String getSessionId(Context context) {
        return app.core.util.common.HashUtils.hash(StringDecryptor.decrypt("") + System.currentTimeMillis());
    }


    public static String getSession(Context context) {
        return getSessionId(context);
    }
}
