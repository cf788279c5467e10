package sdk.extra.data.ui.web.links;

import android.webkit.URLUtil;

/** Checks links before they are opened or tracked. */
public final class UrlChecker {
    private UrlChecker() {
    }

    /** Whether {@code url} is a well-formed URL. */
    public static boolean isValid(String url) {
        return URLUtil.isValidUrl(url);
    }
}
