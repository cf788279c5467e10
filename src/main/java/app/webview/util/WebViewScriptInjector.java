package app.webview.util;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Adds a script element to the page shown in a WebView.
 */
public final class WebViewScriptInjector {

    private WebViewScriptInjector() {
    }

    /**
     * Appends {@code <script src=scriptUrl>} to the page; a relative URL resolves against the page,
     * so the WebView client can serve it.
     */
    public static void injectScript(WebView webView, String scriptUrl) {
        if (webView == null || scriptUrl == null) {
            return;
        }
        String js = "(function(){var s=document.createElement('script');s.type='text/javascript';s.src="
                + JSONObject.quote(scriptUrl)
                + ";(document.head||document.documentElement).appendChild(s);})()";
        webView.evaluateJavascript(js, null);
    }
}
