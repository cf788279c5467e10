package app.net;

import android.content.Context;

import okhttp3.Request;

/**
 * The headers every request of the app's binary clients ({@code app.codec.BinaryHttpClient},
 * {@code app.codec.zip.EncodedRequestClient}) carries before the caller's own.
 * The first commit names these headers only through its hidden strings (see
 * {@code app.network.interceptor.AbstractHeaderInterceptor}, {@code app.net.HttpSender}), so none is
 * added here: the request goes out with the caller's headers alone.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static void addHeaders(Context context, Request.Builder builder) {
        addCommonHeaders(context, builder);
    }

    public static void addCommonHeaders(Context context, Request.Builder builder) {
    }
}
