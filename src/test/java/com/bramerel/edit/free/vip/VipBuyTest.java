package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.ads.camera.api.VipManager;
import app.ads.ui.AdFragment;
import app.bridge.web.web.JsBridgeInterface;
import app.cache.storage.VipApi;
import app.webview.util.JsWebViewFragment;
import standin.server.VipEndpoints;
import start.StandIns;

/**
 * Buying VIP on the purchase page: the page lists the goods and orders one through the IAP plugin;
 * WeChat Pay is not there, so nothing is paid and no rights come. Once the VIP server has the
 * order paid, the page's VIP check brings the rights and the app's VIP checks pass.
 */
@RunWith(RobolectricTestRunner.class)
public class VipBuyTest {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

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

    private static String lastScript(AdFragment page) {
        String url = shadowOf(page.webView).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @After
    public void clearRights() {
        VipEndpoints.reset();
        VipApi.queryRights();
    }

    @Test
    public void orderIsCreatedButRightsComeOnlyFromThePaidOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        VipEndpoints.reset();

        VipBuyActivity.start(app, "home_banner");
        Intent sent = shadowOf(app).getNextStartedActivity();
        VipBuyActivity activity = Robolectric.buildActivity(VipBuyActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdFragment page = activity.adFragment;
        assertEquals("home_banner", page.sourceTag);
        assertTrue(lastScript(page).startsWith("https://pay.vendor.example/vip-auto/index.html"));

        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(page.webView).getJavascriptInterface(JsWebViewFragment.INTERFACE_NAME);
        bridge.init();
        bridge.exec("IAP", "godsList", "{}", "goods1");
        waitFor("the goods", () -> lastScript(page).contains("goods1"));
        assertTrue(lastScript(page), lastScript(page).contains("vip_month"));
        assertTrue(lastScript(page).contains("vip_year"));

        bridge.exec("IAP", "buyGoods", "{\"pay_channel\":43,\"goods_id\":\"vip_month\"}", "buy1");
        waitFor("the order", () -> lastScript(page).contains("buy1"));
        VipEndpoints.Order order = VipEndpoints.lastOrder();
        assertNotNull(order);
        assertEquals("vip_month", order.goods.goodsId);
        assertEquals("43", order.payType);
        assertEquals(VipEndpoints.STATUS_UNPAID, order.status);
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(VipManager.INSTANCE.isVip());

        bridge.exec("IAP", "vipStatus", "{}", "status1");
        // no rights yet: the page keeps asking again later (first after 10 s)
        waitFor("the rights check", () -> page.presenter.retryCount == 1);
        assertFalse(VipManager.INSTANCE.isVip());
        assertFalse(VipManager.INSTANCE.isUnlocked());

        long paidAt = System.currentTimeMillis();
        assertTrue(VipEndpoints.payOrder(order.orderId, paidAt));
        bridge.exec("IAP", "vipStatus", "{}", "status2");
        waitFor("the rights", () -> lastScript(page).contains("status2"));
        assertTrue(VipManager.INSTANCE.isVip());
        assertTrue(VipManager.INSTANCE.isUnlocked());
        assertEquals(1, VipManager.INSTANCE.getVipLevel());
        assertEquals(paidAt + 30 * DAY_MS, VipManager.INSTANCE.getVipInfo().getExpireTime());
    }
}
