package app.search.sdk.browser;

import android.net.Uri;

import java.util.Locale;

/**
 * URL helpers of the in-app browser.
 */
public final class BrowserUrlUtils {
    private BrowserUrlUtils() {
    }

    /** The host of {@code url} in lower case, or the whole text when it has no host. */
    public static String normalizeHost(String url) {
        String host = Uri.parse(url).getHost();
        return (host == null ? url : host).toLowerCase(Locale.ROOT);
    }
}
