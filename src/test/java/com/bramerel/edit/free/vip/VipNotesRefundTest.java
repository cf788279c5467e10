package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.utils.VipOrder;
import com.mmxjandroid.txcameracts.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.ads.camera.api.VipManager;
import app.ads.core.feature.ui.VipNotesLauncher;
import app.bridge.web.web.JsBridgeInterface;
import app.cache.storage.VipApi;
import app.ui.immersive.LoadState;
import app.webview.util.JsWebViewFragment;
import app.widget.OrderRefundActivity;
import standin.server.StandInServer;
import standin.server.VipEndpoints;
import start.StandIns;

/**
 * The purchase records list the user's paid orders from the VIP server (unpaid ones stay out);
 * "apply for refund" opens the refund page, which loads the same orders and sends a refund request
 * for the one the page submits; only an order it loaded can be submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipNotesRefundTest {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String customAction(String action, JSONObject params) throws Exception {
        JSONObject args = new JSONObject().put("action", action);
        if (params != null) {
            args.put("params", params);
        }
        return args.toString();
    }

    @After
    public void clear() {
        VipEndpoints.reset();
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandIns.start(app);
        VipEndpoints.reset();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            VipApi.createBuyOrder("vip_month", "43", false, "");
            assertTrue(VipEndpoints.payOrder(VipEndpoints.lastOrder().orderId, now + i));
        }
        VipNotesActivity notes = Robolectric.buildActivity(VipNotesActivity.class,
                new Intent(app, VipNotesActivity.class)).setup().get();
        waitFor("the first page", () -> notes.adapter.getDataList().size() == 10);

        // the second page's first request fails
        server.handle(VipEndpoints.PATH_ORDERS, exchange -> StandInServer.reply(exchange, 500, "text/plain", new byte[0]));
        try {
            notes.tracker.loadMore();
            waitFor("the failed page", () -> notes.adapter.getState() == LoadState.NONE);
        } finally {
            VipEndpoints.register(server);
        }
        notes.tracker.loadMore();
        waitFor("the second page", () -> notes.adapter.getState() == LoadState.NO_DATA);
        assertEquals(12, notes.adapter.getDataList().size());
    }

    @Test
    public void recordsListPaidOrdersAndRefundPageRequestsRefund() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        VipEndpoints.reset();
        long now = System.currentTimeMillis();
        VipApi.createBuyOrder("vip_month", "43", false, "");
        String month = VipEndpoints.lastOrder().orderId;
        VipApi.createBuyOrder("vip_year", "43", false, "");
        String year = VipEndpoints.lastOrder().orderId;
        VipApi.createBuyOrder("vip_month", "43", false, "");
        assertTrue(VipEndpoints.payOrder(month, now));
        assertTrue(VipEndpoints.payOrder(year, now + 1000));

        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VipNotesLauncher.start(home);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(VipNotesActivity.class.getName(), sent.getComponent().getClassName());
        VipNotesActivity notes = Robolectric.buildActivity(VipNotesActivity.class, sent).setup().get();
        waitFor("the records", () -> notes.adapter.getDataList().size() == 2);
        // newest first, only the paid ones
        assertEquals(year, notes.adapter.getData(0).getOrderId());
        assertEquals(month, notes.adapter.getData(1).getOrderId());
        assertEquals("88.00", notes.adapter.getData(0).getPrice());
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, notes.findViewById(R.id.llNoData).getVisibility());

        VipManager.INSTANCE.onLogin("standin-user", "token-1");
        try {
            notes.findViewById(R.id.apply_for_refund).performClick();
            Intent refundIntent = shadowOf(notes).getNextStartedActivity();
            assertEquals(OrderRefundActivity.class.getName(), refundIntent.getComponent().getClassName());
            OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, refundIntent).setup().get();
            WebView webView = refund.findViewById(R.id.a5p);
            JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(webView).getJavascriptInterface(JsWebViewFragment.INTERFACE_NAME);
            bridge.init();

            bridge.exec("BasePlugin", "customAction", customAction("init_success_task", null), "c1");
            waitFor("the order list", () -> {
                String js = shadowOf(webView).getLastEvaluatedJavascript();
                return js != null && js.contains("action_to_js_order_list");
            });
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            assertTrue(js, js.contains(month) && js.contains(year));

            // an order the page never loaded is not submitted
            bridge.exec("BasePlugin", "customAction", customAction("js_submit", new JSONObject()
                    .put("orderId", "VO-unknown").put("userName", "Li").put("phone", "13800000000")), "c2");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("当前网络不稳定", ShadowToast.getTextOfLatestToast());

            bridge.exec("BasePlugin", "customAction", customAction("js_submit", new JSONObject()
                    .put("orderId", month).put("userName", "Li").put("phone", "13800000000")
                    .put("reason", 2).put("productName", "VIP 1 month").put("suggest", "not needed")), "c3");
            waitFor("the refund state", () -> {
                String last = shadowOf(webView).getLastEvaluatedJavascript();
                return last != null && last.contains("action_to_js_refund_state");
            });
            assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("true"));
            assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
            VipEndpoints.Order refunded = null;
            for (VipEndpoints.Order order : VipEndpoints.orders()) {
                if (order.orderId.equals(month)) {
                    refunded = order;
                }
            }
            assertEquals(VipEndpoints.STATUS_REFUND_REQUESTED, refunded.status);
            assertEquals("Li", refunded.refundRequest.get("userName").getAsString());

            // the same order again: the page reloads the orders, the server refuses a second request
            bridge.exec("BasePlugin", "customAction", customAction("init_success_task", null), "c4");
            waitFor("the reloaded order list", () -> {
                String last = shadowOf(webView).getLastEvaluatedJavascript();
                return last != null && last.contains("action_to_js_order_list");
            });
            ShadowToast.reset();
            bridge.exec("BasePlugin", "customAction", customAction("js_submit", new JSONObject()
                    .put("orderId", month).put("userName", "Li").put("phone", "13800000000")), "c5");
            waitFor("the refusal", () -> {
                String last = shadowOf(webView).getLastEvaluatedJavascript();
                return last != null && last.contains("action_to_js_refund_state");
            });
            assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("false"));
            assertEquals("当前网络不稳定", ShadowToast.getTextOfLatestToast());
            assertFalse(VipManager.INSTANCE.isVip());
        } finally {
            VipManager.INSTANCE.logout(app, null);
        }
    }
}
