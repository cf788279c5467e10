package com.bramerel.edit.free.vip.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import ads.request.AdRequestHelper;
import app.ads.camera.api.VipManager;
import app.cache.base.CloudManager;
import app.cache.storage.VipApi;
import app.photo.capture.ui.Preconditions2;
import app.widget.MainActivity;
import standin.server.VipEndpoints;
import start.StandIns;

/**
 * A VIP on a trial with automatic renewal is reminded of the renewal date: on a natural start the
 * home shows the reminder dialog, and the "mine" tab shows the days until the renewal, both with
 * the days the VIP server counts from the paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class CyclePayReminderTest {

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

    private static Preconditions2 reminderDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Preconditions2 && dialog.isShowing()) {
                return (Preconditions2) dialog;
            }
        }
        return null;
    }

    @After
    public void clear() {
        VipEndpoints.reset();
        VipApi.queryRights();
    }

    @Test
    public void trialVipSeesTheRenewalDateOnTheHomeAndMineTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        VipEndpoints.reset();
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE,
                "vip_cycle_pay_remind_enable=1\nanalytics_enable=0\n".getBytes(StandardCharsets.UTF_8));
        VipApi.createBuyOrder("vip_week_cycle", "43", true, "");
        assertTrue(VipEndpoints.payOrder(VipEndpoints.lastOrder().orderId, System.currentTimeMillis()));
        VipApi.queryRights();
        assertTrue(VipManager.INSTANCE.isVip());

        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString(MainActivity.EXTRA_TAB, "mine");
        AdRequestHelper.INSTANCE.requestAd(splash, extras);
        Intent sent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sent).setup().get();

        waitFor("the reminder dialog", () -> reminderDialog() != null);
        Preconditions2 dialog = reminderDialog();
        assertEquals(7, dialog.days);
        TextView message = dialog.findViewById(R.id.start_expiry_message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("in 7 days"));

        TextView mine = main.findViewById(R.id.start_mine_cycle_pay);
        assertNotNull(mine);
        waitFor("the mine tab reminder", () -> mine.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.vip_cycle_pay_remind, 7L), mine.getText().toString());
    }
}
