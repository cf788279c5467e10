package app.search.sdk.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's web views: their common settings, and downloads started from a web page handed to the
 * system (the browser or download app that handles the link).
 */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    /** The settings every web view of the app shares: scripts and page storage on, UTF-8 text. */
    public static void applyWebSettings(android.webkit.WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    /** Returns whether an app took the download. */
    public static boolean startDownload(Activity activity, String url, String mimeType) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (TextUtils.isEmpty(mimeType)) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setDataAndType(Uri.parse(url), mimeType);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
