package org.lorvaria.mediation.gromore;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ad.mediation.interstitial.RequestFacade;
import ads.cache.AdConfigStore;
import app.ad.activity.ActivityAdLoader;
import app.ad.mediation.AdSlotConfig;
import app.ads.camera.api.DeviceChecker;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import app.mediation.interstitial.api.task2.LoadedInterstitialAd;
import kotlin.Unit;

/**
 * Interstitial and native ads requested through the app's ads layer ({@link RequestFacade}) for
 * units whose remote strategy names GroMore adapters: no network adapter is registered (the names
 * of their initializers are hidden), so each request ends in the caller's failure callback.
 */
@RunWith(RobolectricTestRunner.class)
public class GroMoreFormatsTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        write(AdConfigStore.FILE, "7002001=GroMoreInterstitialFullAd:887201\n"
                + "7002002=GroMoreNativeAd:887202\n");
        AdConfigStore.getInstance(null).refresh();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void interstitialAndNativeRequestsFindNoNetworkAdapterAndFail() throws Exception {
        AtomicReference<LoadedInterstitialAd> interstitial = new AtomicReference<>();
        AtomicBoolean interstitialFailed = new AtomicBoolean();
        RequestFacade.INSTANCE.showInterstitial("7002001", "", "7002001", 8000L, true, ad -> {
            interstitial.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            interstitialFailed.set(true);
            return Unit.INSTANCE;
        });
        AtomicReference<ActivityAdLoader<AdSlotConfig>> nativeAd = new AtomicReference<>();
        AtomicBoolean nativeFailed = new AtomicBoolean();
        RequestFacade.INSTANCE.loadNative("7002002", "groMore", "", "7002002", 8000L, true, ad -> {
            nativeAd.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            nativeFailed.set(true);
            return Unit.INSTANCE;
        });
        waitFor(() -> interstitialFailed.get() && nativeFailed.get());
        assertTrue(interstitialFailed.get());
        assertTrue(nativeFailed.get());
        assertNull(interstitial.get());
        assertNull(nativeAd.get());
        assertNull("no ad page opens", shadowOf(host.get()).getNextStartedActivity());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        // a new stamp each write, so the cloud config reads the file again
        stamp += 1000L;
        file.setLastModified(stamp);
    }
}
