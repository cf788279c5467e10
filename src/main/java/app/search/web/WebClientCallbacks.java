/*
 * Single callback contract that combines page-loading, resource, JavaScript dialog, SSL, download
 * and permission events for a WebView. Methods that return boolean mirror the WebView convention,
 * where true means the implementation handled the event. DefaultWebClientCallbacks shows the
 * baseline: it answers most of them with false or null so the WebView's built-in handling applies.
 */
package app.search.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebClientCallbacks {

    /**
     * Error report without a WebView argument, marked deprecated in favour of onReceivedError.
     */
    @Deprecated
    void onLegacyReceivedError(String messages, int errorCode, String failingUrl);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onReceivedError(WebView webView, int errorCode, String messages, String failingUrl);

    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void onPageFinished(WebView webView, String url);

    /**
     * Returns a view to show while content loads; the default implementation inflates a progress
     * layout from the activity.
     */
    View getLoadingView();

    void onProgressChanged(WebView webView, int progress);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    void onScaleChanged(WebView webView, float oldScale, float newScale);

    boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);

    void onHideCustomView();

    void onCloseWindow(WebView webView);

    void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest);

    boolean onCreateWindow(WebView webView, boolean isUserGesture, boolean dialog, Message resultMsg);

    void doUpdateVisitedHistory(WebView webView, String url, boolean isReload);

    /**
     * String-URL overload; the WebResourceRequest overload further down carries the full request.
     * Returning null lets the WebView load normally.
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);

    void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed);

    void onReceivedIcon(WebView webView, Bitmap icon);

    Bitmap getDefaultVideoPoster();

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);

    boolean onJsConfirm(WebView webView, String url, String message, JsResult result);

    boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result);

    void onFormResubmit(WebView webView, Message dontResend, Message resend);

    void onUnhandledKeyEvent(WebView webView, KeyEvent event);

    void onTooManyRedirects(WebView webView, Message msg1, Message msg2);

    void onReceivedTitle(WebView webView, String title);

    void onGetVisitedHistory(ValueCallback<String[]> callback);

    void onReceivedLoginRequest(WebView webView, String realm, String account, String args);

    /**
     * In the default implementation the result comes straight from WebViewHelper.startDownload.
     */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * DefaultWebClientCallbacks passes this value through BrowserUrlUtils.normalizeHost and uses
     * the resulting host as its allow-list key.
     */
    void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error, String domain);

    void onPageCommitVisible(WebView webView, String url);

    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);

    /**
     * Returning true commits the implementation to resolving the result through confirm or cancel;
     * the default does so from its own input dialog.
     */
    boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event);

    void onPageUnloaded(WebView webView);

    void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm);

    void onUrlChanged(WebView webView, String url);

    void onPermissionRequest(PermissionRequest request);
}
