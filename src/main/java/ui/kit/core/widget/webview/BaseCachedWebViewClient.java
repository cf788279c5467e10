package ui.kit.core.widget.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that loads pages through the HTTP cache when {@code useCache} is set (fresh from
 * the network otherwise) and hands links with other schemes (tel:, market:, app links) to the
 * apps that handle them when {@code openExternal} is set.
 */
public class BaseCachedWebViewClient extends WebViewClient {
    public final boolean useCache;
    public final boolean openExternal;

    public BaseCachedWebViewClient(boolean useCache, boolean openExternal) {
        this.useCache = useCache;
        this.openExternal = openExternal;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (view != null) {
            view.getSettings().setCacheMode(useCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, Uri.parse(url));
    }

    private boolean handle(WebView view, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (!openExternal) {
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app handles this link; the page stays where it is
        }
        return true;
    }
}
