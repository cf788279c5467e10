/*
 * Default WebClientCallbacks implementation in which most hooks do nothing or return false or
 * null, leaving the WebView's built-in behaviour in place. JavaScript alert, confirm, beforeunload
 * and prompt requests become dialogs on the activity given through setActivity. While that
 * activity is null, those hooks return false so the WebView handles them itself. SSL errors are
 * decided per host, and hosts the user once allows are remembered in a static list shared by every
 * instance. Downloads are handed to WebViewHelper.startDownload.
 */
package app.search.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;

import app.search.res.SearchWidgetIds;
import app.search.sdk.browser.BrowserUrlUtils;
import app.search.sdk.browser.WebViewHelper;
import app.web.browser.WebDialogs;

public class DefaultWebClientCallbacks implements WebClientCallbacks {

    public Activity activity;
    /**
     * Holds String.hashCode values of hosts from BrowserUrlUtils.normalizeHost, not the hosts
     * themselves. It is created lazily on the first SSL error and grows only when the user chooses
     * to proceed.
     */
    public static List<Integer> allowedHashes;
    
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public void onPageUnloaded(WebView webView) {

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String messages, String failingUrl) {

    }

    @Override
    public void onLegacyReceivedError(String messages, int errorCode, String failingUrl) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // False lets the WebView load each URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public View getLoadingView() {
        // Inflating with a null root means the layout's root layout parameters are not applied
        // until a parent adds the view.
        return LayoutInflater.from(activity).inflate(SearchWidgetIds.tersearch_video_loading_progress, null);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {

    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        if (activity != null) {
            WebDialogs.showAlert(activity, url, message, jsResult);
            // Returning true tells the WebView that the alert is handled here, so the page waits
            // on the JsResult passed to WebDialogs.showAlert.
            return true;
        }
        return false;
    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onCloseWindow(WebView webView) {

    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {

    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isUserGesture, boolean dialog, Message resultMsg) {
        // False means no new window is created for the request.
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Null lets the WebView fetch the resource normally.
        return null;
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {

    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {

    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        if (activity != null) {
            WebDialogs.showConfirm(activity, url, message, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
        if (activity != null) {
            // The beforeunload prompt reuses the confirm dialog, so the page's leave-or-stay
            // choice rides on the same kind of JsResult.
            WebDialogs.showConfirm(activity, url, message, result);
            return true;
        }
        return false;
    }

    @Override
    public void onFormResubmit(WebView webView, Message dontResend, Message resend) {

    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {

    }

    @Override
    public void onTooManyRedirects(WebView webView, Message msg1, Message msg2) {

    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {

    }

    @Override
    public void onGetVisitedHistory(ValueCallback<String[]> callback) {

    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {

    }

    @Override
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Returns whatever startDownload reports; the activity is passed through even when it is
        // null.
        return WebViewHelper.startDownload(activity, url, StringDecryptor.decode(""));
    }

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error, String url) {
        // An empty URL ends handling here without calling proceed or cancel on the handler.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (allowedHashes == null) {
            allowedHashes = new ArrayList<>();
        }

        // Keying by normalized host means one decision covers every page on that host. After the
        // user proceeds on one URL, later errors from any URL that normalizes to the same host
        // proceed without a dialog.
        final String key = BrowserUrlUtils.normalizeHost(url);
        if (allowedHashes.contains(key.hashCode())) {
            handler.proceed();
        } else {
            WebDialogs.showSslErrorDialog(activity, new WebDialogs.SslErrorListener() {
                @Override
                public void onCancel() {
                    handler.cancel();
                }

                @Override
                public void onProceed() {
                    handler.proceed();
                    // Only proceeding records the host; cancel and deny leave it out, so the
                    // dialog appears again on the next error for that host.
                    allowedHashes.add(key.hashCode());
                }

                @Override
                public void onDeny() {
                    handler.cancel();
                }
            });
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return null;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        if (activity != null) {
            // The prompt dialog is built by showPrompt below rather than by WebDialogs.
            showPrompt(message, defaultValue, result);
            return true;
        }
        return false;
    }

    private void showPrompt(String message, String defaultValue, final JsPromptResult result) {
        // Prefilled with the page's default value, so confirming unchanged text returns that
        // value.
        final EditText input = new EditText(activity);
        input.setText(defaultValue);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back-key or outside-touch dismissal also cancels, so the prompt result
                        // is resolved on each of the dialog's three exits.
                        result.cancel();
                    }
                })
                .show();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        // False lets the WebView process every key event.
        return false;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {

    }

    @Override
    public void onUrlChanged(WebView webView, String url) {

    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {

    }
}
