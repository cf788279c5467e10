/*
 * Collects a WebView, its clients, an activity, a bridge action and plugin registrations through
 * chained setters, then wires them together in init. init creates a JsWebViewFragment and a
 * PluginManager2, binds them to this bridge, starts the plugin manager with the registered entries
 * and then drops the entry list, so setActivity and addPlugin must come before init. destroy tears
 * down the fragment and the plugin manager, and callCustomAction pushes a named action into the
 * page's script.
 */
package app.webbridge.script.webview;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bridge.plugin.PluginEntry;
import app.bridge.plugin.PluginManager2;
import app.bridge.plugin.action.BridgeAction;
import app.bridge.plugin.bridge.BridgeBase;
import app.webview.util.JsWebViewFragment;

public class WebViewBridge extends BridgeBase {

    public BridgeAction bridgeAction;
    public WebView webView;

    public WebViewClient webViewClient = null;
    public WebChromeClient webChromeClient = null;
    /**
     * Held weakly so the bridge does not keep the activity alive; getActivity returns null once it
     * has been collected.
     */
    public WeakReference<Activity> activityRef;
    public JsWebViewFragment fragment;
    public PluginManager2 pluginManager;

    public List<PluginEntry> pluginEntries;

    public Activity getActivity() {
        return this.activityRef.get();
    }


    public WebViewBridge setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    public WebViewBridge setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebViewBridge() {
        pluginEntries = new ArrayList<>(20);
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public WebViewBridge setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        return this;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public WebViewBridge setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        return this;
    }

    public WebViewBridge addPlugin(String service, Class pluginClass) {
        // Entries with a null class or an empty service are ignored without error, and only the
        // class name is stored.
        if (pluginClass != null && !TextUtils.isEmpty(service) && !TextUtils.isEmpty(service)) {
            PluginEntry item = new PluginEntry(service, pluginClass.getName());
            this.pluginEntries.add(item);
        }
        return this;
    }

    /**
     * The null checks let destroy be called before init, when neither object exists yet.
     */
    public void destroy() {
        if (fragment != null) {
            fragment.destroy();
        }
        if (pluginManager != null) {
            pluginManager.destroy();
        }
    }

    /**
     * web执行自定义动作
     *
     */
    public void callCustomAction(String action, JSONObject argument, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        // evaluateJavascript needs API 19; on older versions nothing runs and the callback is
        // never invoked.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // quote turns action into an escaped script string literal, while argument is inserted
            // as a JSON object literal, so argument must be non-null.
            webView.evaluateJavascript("javascript:JS_BRIDGE_PLUGINS.Base.listenCustomAction(" + JSONObject.quote(action) + ", " + argument.toString() + ")", callback);
        }
    }


    public WebViewBridge setBridgeAction(BridgeAction bridgeAction) {
        this.bridgeAction = bridgeAction;
        return this;
    }

    public void init() {

        fragment = new JsWebViewFragment();
        this.pluginManager = new PluginManager2();
        fragment.bind(this, pluginManager);

        // Without an activity, the plugin manager is created and bound but never initialised with
        // the entries.
        if (getActivity() != null) {
            pluginManager.init(getActivity().getApplicationContext(), pluginEntries);
        }

        if (bridgeAction != null) {
            fragment.setAction(bridgeAction);
        }
        // The entry list is cleared and set to null here, so addPlugin works only before init.
        pluginEntries.clear();
        pluginEntries = null;
    }
}
