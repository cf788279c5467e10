/*
 * Stand-in for the vendor's exported WebView (org.tercel.libexportedwebview), a closed library.
 * A plain android.webkit.WebView whose page and chrome events go to one
 * app.search.web.WebClientCallbacks set with setBrowserCallback.
 */
package org.tercel.libexportedwebview.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.search.web.WebClientCallbacks;

public class TercelWebView extends WebView {
    public static final int FILE_CHOOSER_REQUEST = 0x7e11;

    private WebClientCallbacks callbacks;
    private ValueCallback<Uri[]> pendingFileCallback;
    private final WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callbacks != null) callbacks.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callbacks != null) callbacks.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return callbacks != null && callbacks.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (callbacks != null) callbacks.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (callbacks != null) callbacks.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            if (callbacks != null) callbacks.onPageCommitVisible(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (callbacks != null) {
                callbacks.doUpdateVisitedHistory(view, url, isReload);
                callbacks.onUrlChanged(view, url);
            }
        }
    };
    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (callbacks != null) callbacks.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (callbacks != null) callbacks.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return callbacks != null && callbacks.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return callbacks != null && callbacks.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return callbacks != null && callbacks.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return callbacks != null && callbacks.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                return false;
            }
            if (pendingFileCallback != null) {
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = filePathCallback;
            try {
                ((Activity) context).startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            } catch (Exception e) {
                pendingFileCallback = null;
                return false;
            }
        }
    };

    public TercelWebView(Context context) {
        super(context);
        init();
    }

    public TercelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TercelWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.setWebViewClient(viewClient);
        super.setWebChromeClient(chromeClient);
    }

    public void setBrowserCallback(WebClientCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public WebClientCallbacks getBrowserCallback() {
        return callbacks;
    }

    /** The client that forwards to the browser callback; a JS bridge may wrap it. */
    public WebViewClient getTercelWebViewCient() {
        return viewClient;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return chromeClient;
    }

    /** Hands a file-chooser result back to the page; other requests are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || pendingFileCallback == null) {
            return;
        }
        pendingFileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        pendingFileCallback = null;
    }

    /** Stops loading, detaches from the parent and destroys the view. */
    public void destroyWebView() {
        stopLoading();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        callbacks = null;
        destroy();
    }
}
