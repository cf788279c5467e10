package app.deeplink;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the app's own links ({@code xapplink://...}): tells whether a link names a page of the app,
 * builds the link of a page path, and opens a link.
 */
public interface DeepLinkHandler {
    /**
     * Opens {@code deepLink}; {@code type} is the request code for a result (-1 for none),
     * {@code extraData} travels with the link. Returns whether a page was opened.
     */
    boolean handle(Context context, String deepLink, int type, String extraData, boolean needResult);

    /** Whether {@code deepLink} names a page of the app. */
    boolean canHandle(String deepLink);

    /** The link of the page at {@code path}. */
    Uri buildUri(String path);
}
