package org.lorvaria.mediation.baidu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import ad.flow.nativead.NetworkException;
import ad.interstitial.Request2;
import ad.interstitial.RewardItem;
import ads.cache.AdConfigStore;
import ads.inland.mediation.request.AdSlot2;
import app.ad.util.AdStyle;
import app.ad.util.ExitAppAdHelper;
import app.ads.camera.api.DeviceChecker;
import app.cache.base.CloudManager;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import standin.ads.StandInAdActivity;

/**
 * The Baidu express interstitial is a dialog that needs an activity of the app's own to be shown
 * over: loaded for the exit position through the mediation layer, its show opens
 * {@link CarrierForDialog}, which shows the ad and closes with it; the ad's shown, click and
 * close events reach the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierForDialogTest {
    private static final int EXIT_POSITION = 72;
    private static long stamp = System.currentTimeMillis() - 60_000L;

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void expressInterstitialShowsInItsCarrierAndReportsBack() throws Exception {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(NetworkException.PLACEMENT_FILE, AdStyle.getPositionId(EXIT_POSITION) + "=7001004\n");
        write(AdConfigStore.FILE, "7001004=BaiduExpressInterstitialAd:5004\n");
        write(CloudManager.ATTRIBUTE_FILE, "PICK_U_NAD_" + EXIT_POSITION + "_ENABLE=1\n");
        AdConfigStore.getInstance(null).refresh();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

        ExitAppAdHelper.INSTANCE.preload(host.get(), EXIT_POSITION);
        shadowOf(Looper.getMainLooper()).idle();
        Request2 exit = ExitAppAdHelper.INSTANCE.getExitAd(host.get());
        assertTrue(ExitAppAdHelper.INSTANCE.isAdValid(exit));
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger clicked = new AtomicInteger();
        AtomicInteger dismissed = new AtomicInteger();
        exit.setActionListener(new AdSlot2() {
            @Override
            public void onReward(@Nullable RewardItem rewardItem) {
            }

            @Override
            public void onAdDismissed() {
                dismissed.incrementAndGet();
            }

            @Override
            public void onAdClicked() {
                clicked.incrementAndGet();
            }

            @Override
            public void onAdShown() {
                shown.incrementAndGet();
            }
        });

        exit.show();
        shadowOf(Looper.getMainLooper()).idle();
        Intent carrierIntent = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull("the express interstitial opens its carrier", carrierIntent);
        assertEquals(CarrierForDialog.class.getName(), carrierIntent.getComponent().getClassName());
        assertEquals(1, CarrierForDialog.sDialogAds.size());

        ActivityController<CarrierForDialog> carrier = Robolectric.buildActivity(CarrierForDialog.class, carrierIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent adIntent = shadowOf(carrier.get()).getNextStartedActivity();
        assertNotNull("the carrier shows the network's ad over itself", adIntent);
        assertEquals(StandInAdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(1, CarrierForDialog.sAdStateChangedListeners.size());

        ActivityController<StandInAdActivity> page = Robolectric.buildActivity(StandInAdActivity.class, adIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.get());
        assertTrue(clickFirstClickable(page.get().getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked.get());
        assertFalse(carrier.get().isFinishing());

        page.get().onBackPressed();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed.get());
        assertTrue("closing the ad closes its carrier", carrier.get().isFinishing());
        carrier.pause().stop().destroy();
        assertEquals(0, CarrierForDialog.sDialogAds.size());
        assertEquals(0, CarrierForDialog.sAdStateChangedListeners.size());
    }

    /** Clicks the ad view: the first clickable view that is not the close button. */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners() && !"close".contentEquals(String.valueOf(view.getContentDescription()))) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirstClickable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        stamp += 1000L;
        file.setLastModified(stamp);
    }
}
