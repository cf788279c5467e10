package app.webview.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

import app.bridge.plugin.JsBridgeProxy;
import app.bridge.plugin.NativeToEngineQueue;
import app.bridge.plugin.PluginManager2;
import app.bridge.plugin.action.BridgeAction;
import app.bridge.plugin.engine.BridgeEngine;
import app.bridge.web.web.JsBridgeInterface;
import app.webbridge.script.webview.WebViewBridge;

/**
 * Joins one WebView to the plugin manager: installs the clients that serve and inject the bridge
 * script, the script interface the page calls into, and the queue that carries results back.
 */
public class JsWebViewFragment implements BridgeEngine {

    /** Name of the script interface the bridge script looks for. */
    public static final String INTERFACE_NAME = "_nativeWindow";
    /** Prompt default value of the bridge script's init call. */
    public static final String PROMPT_INIT = "__jsExec_init__:";
    /** Prompt default value of a bridge call made without the script interface. */
    public static final String PROMPT_EXEC = "__jsExec__:";

    public WebViewBridge bridge;
    public WebView webView;
    public PluginManager2 pluginManager;
    public NativeToEngineQueue queue;
    public BridgeAction action;
    public volatile boolean ready;
    public final Set<String> injectedUrls = new HashSet<>();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void bind(WebViewBridge bridge, PluginManager2 pluginManager) {
        this.bridge = bridge;
        this.pluginManager = pluginManager;
        this.webView = bridge.getWebView();
        this.queue = new NativeToEngineQueue(this);
        queue.addHandler(new ScriptExecutor());
        pluginManager.setQueue(queue);
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ScriptInjectWebViewClient(this, bridge.getWebViewClient()));
        webView.setWebChromeClient(new BridgeChromeClient(bridge.getWebChromeClient()));
        webView.addJavascriptInterface(new JsBridgeInterface(new JsBridgeProxy(pluginManager)), INTERFACE_NAME);
    }

    public void setAction(BridgeAction action) {
        this.action = action;
    }

    public BridgeAction getAction() {
        return action;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public Activity getActivity() {
        return bridge == null ? null : bridge.getActivity();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Called when the page's bridge script has started: from now on queued messages go to the page.
     */
    public void sendMessage() {
        ready = true;
        if (queue != null) {
            queue.handler.sendEmptyMessage(1);
        }
    }

    public boolean hasInjected(String url) {
        synchronized (injectedUrls) {
            return injectedUrls.contains(url);
        }
    }

    public void markInjected(String url) {
        synchronized (injectedUrls) {
            injectedUrls.add(url);
        }
    }

    /** A new page is loading: its bridge script must be injected and started again. */
    public void resetInjection() {
        synchronized (injectedUrls) {
            injectedUrls.clear();
        }
        ready = false;
    }

    public void destroy() {
        ready = false;
        action = null;
        if (queue != null) {
            queue.handler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.removeJavascriptInterface(INTERFACE_NAME);
        }
    }

    /**
     * Answers the bridge script's prompt calls (start, and calls made without the script
     * interface) and passes every other event to the page's own chrome client.
     */
    public class BridgeChromeClient extends WebChromeClient {
        public final WebChromeClient delegate;

        public BridgeChromeClient(WebChromeClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (defaultValue != null && defaultValue.startsWith(PROMPT_INIT)) {
                sendMessage();
                result.confirm("1");
                return true;
            }
            if (defaultValue != null && defaultValue.startsWith(PROMPT_EXEC)) {
                String answer = null;
                try {
                    JSONArray call = new JSONArray(defaultValue.substring(PROMPT_EXEC.length()));
                    String callbackId = call.isNull(2) ? null : call.optString(2);
                    answer = pluginManager.exec(call.optString(0), call.optString(1), message, callbackId);
                } catch (Exception e) {
                    answer = null;
                }
                result.confirm(answer == null ? "" : answer);
                return true;
            }
            return delegate != null ? delegate.onJsPrompt(view, url, message, defaultValue, result)
                    : super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return delegate != null ? delegate.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return delegate != null ? delegate.onJsAlert(view, url, message, result)
                    : super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return delegate != null ? delegate.onJsConfirm(view, url, message, result)
                    : super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return delegate != null ? delegate.onJsBeforeUnload(view, url, message, result)
                    : super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            return delegate != null ? delegate.onShowFileChooser(view, filePathCallback, params)
                    : super.onShowFileChooser(view, filePathCallback, params);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (delegate != null) {
                delegate.onShowCustomView(view, callback);
            } else {
                super.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (delegate != null) {
                delegate.onHideCustomView();
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return delegate != null ? delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(WebView window) {
            if (delegate != null) {
                delegate.onCloseWindow(window);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (delegate != null) {
                delegate.onPermissionRequest(request);
            } else {
                super.onPermissionRequest(request);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (delegate != null) {
                delegate.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }
    }
}
