package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.plugin.PluginResult;
import app.bridge.web.web.JsBridgeInterface;
import app.webview.util.JsWebViewFragment;

/** A web page opened with the JS bridge: the page's customAction calls reach the app's JS actions and their results come back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void pageCallsJsActionsThroughTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("extra_title", "Spring offer")
                .putExtra("extra_url", "https://page.example/spring");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Spring offer", activity.titleText.getText().toString());
        assertEquals("https://page.example/spring", shadowOf(activity.webView).getLastLoadedUrl());

        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(activity.webView).getJavascriptInterface(JsWebViewFragment.INTERFACE_NAME);
        bridge.init();
        bridge.exec("BasePlugin", "customAction",
                "{\"action\":\"saveData\",\"params\":{\"key\":\"coupon\",\"value\":\"SPRING24\"}}", "cb1");
        assertEquals("SPRING24", app.getSharedPreferences("sp_calender_utils", 0).getString("coupon", null));

        bridge.exec("BasePlugin", "customAction", "{\"action\":\"getData\",\"params\":{\"key\":\"coupon\"}}", "cb2");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:"));
        assertTrue(script, script.contains("cb2"));
        assertTrue(script, script.contains("SPRING24"));
    }

    @Test
    public void unknownActionIsAnsweredAsInvalid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("extra_title", "Offer")
                .putExtra("extra_url", "https://page.example/offer");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(activity.webView).getJavascriptInterface(JsWebViewFragment.INTERFACE_NAME);
        bridge.init();
        bridge.exec("BasePlugin", "customAction", "{\"action\":\"noSuchAction\",\"params\":{}}", "cb9");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(script, script.contains("callbackFromNative(\"cb9\",false," + PluginResult.Status.INVALID_ACTION.ordinal() + ","));
    }
}
