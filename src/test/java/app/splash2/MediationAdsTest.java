package app.splash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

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
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ad.mediation.core.loader.common.AdLoader;
import ad.mediation.core.splash.network.MediationAdConfig;
import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.cache7.CacheSync;
import app.core.common.remote.config.tracking.EventTracker;
import app.cutout.dialog.PrivacyHelper;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import kotlin.Unit;
import lib.cloud.config.center.control.store.RemoteConfig;
import standin.ads.StandInAdActivity;

/**
 * Ads through the mediation layer from the app's own loaders: the splash of {@link MediationSplashAd}
 * and the newcomer rewarded ad, each served by the stand-in GroMore network that the unit's
 * remote strategy names; VIP and the total ad switch turn them off.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdsTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(RemoteConfig.FILE, "adPosId.groMore.splash=7001001\nadPosId.am.splash=am_splash\n");
        write(EventTracker.CONFIG_FILE, "adPosId.am.rewarded.experience_newcomer_benefits=am_reward\n"
                + "adPosId.groMore.rewarded.experience_newcomer_benefits=7001002\n");
        write(AdConfigStore.FILE, "7001001=GroMoreSplashAd:887001\n7001002=GroMoreRewardAd:887002\n");
        AdConfigStore.getInstance(null).refresh();
        switchAds(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        VipManager.INSTANCE.updateRights(0, 0L);
        PrivacyHelper.agreed = false;
    }

    @Test
    public void splashAndRewardedLoadThroughTheLayerAndShow() throws Exception {
        MediationSplashAd splash = new MediationSplashAd();
        AtomicReference<AdLoader<MediationAdConfig>> loaded = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        splash.show(LaunchType.COLD, ad -> {
            loaded.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            failed.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(failed.get());
        assertNotNull(loaded.get());
        assertTrue(splash.state instanceof MediationSplashAd.Ready);

        FrameLayout container = new FrameLayout(host.get());
        host.get().setContentView(container);
        AtomicBoolean mainStarted = new AtomicBoolean();
        splash.show(container, loaded.get(), () -> {
            mainStarted.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the network's splash view is in the container", container.getChildCount() > 0);
        assertTrue(splash.state instanceof MediationSplashAd.Disabled);
        // the impression is recorded, so the throttle holds the next splash back
        assertFalse(app.newcomer.dialog.SplashAdThrottle.INSTANCE.shouldShowSplashAd(host.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue("the splash's time over goes on to the main page", mainStarted.get());

        // the rewarded ad of the newcomer benefits: loaded through the layer and shown full screen
        AtomicBoolean done = new AtomicBoolean();
        NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(host.get(), () -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull("the rewarded ad opens its page", shown);
        assertEquals(StandInAdActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<StandInAdActivity> page = Robolectric.buildActivity(StandInAdActivity.class, shown).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closing the rewarded ad goes on", done.get());
    }

    @Test
    public void vipAndTheAdSwitchTurnAdsOff() throws Exception {
        // a unit of its own, so no splash cached by another test answers
        write(RemoteConfig.FILE, "adPosId.groMore.splash=7001009\nadPosId.am.splash=am_splash\n");
        write(AdConfigStore.FILE, "7001009=GroMoreSplashAd:887009\n");
        AdConfigStore.getInstance(null).refresh();
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        assertSplashRefused();
        VipManager.INSTANCE.updateRights(0, 0L);

        switchAds(false);
        assertSplashRefused();
    }

    private void assertSplashRefused() {
        MediationSplashAd splash = new MediationSplashAd();
        AtomicBoolean loaded = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        splash.show(LaunchType.COLD, ad -> {
            loaded.set(true);
            return Unit.INSTANCE;
        }, () -> {
            failed.set(true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loaded.get());
        assertTrue(failed.get());
        assertTrue(splash.state instanceof MediationSplashAd.NoAd);
    }

    private static void switchAds(boolean on) throws IOException {
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=" + (on ? 1 : 0) + "\n");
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
