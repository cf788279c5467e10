package app.shared.network;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra key-value pairs that the app sends along with its cloud requests. */
public final class RequestExtras {
    private static final Map<String, String> HEADERS = new LinkedHashMap<>();

    private RequestExtras() {
    }

    public static synchronized Map<String, String> headers() {
        return new LinkedHashMap<>(HEADERS);
    }
}
