package app.bridge.web.web;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import app.bridge.plugin.JsBridgeProxy;
import app.webview.util.JsWebViewFragment;

/**
 * Methods marked with JavascriptInterface are callable from page script; the fragment cast in init
 * requires the plugin queue's engine to be a JsWebViewFragment.
 */
public class JsBridgeInterface {
    public final JsBridgeProxy proxy;

    public JsBridgeInterface(JsBridgeProxy proxy) {
        this.proxy = proxy;
    }


    @JavascriptInterface
    public String exec(String classname, String action, String argument, String callbackId) throws JSONException {
        return proxy.exec(classname, action, argument, callbackId);

    }


    @JavascriptInterface
    public String init() {
        ((JsWebViewFragment) proxy.getPluginManager().getQueue().getEngine()).sendMessage();
        return "";
    }
}
