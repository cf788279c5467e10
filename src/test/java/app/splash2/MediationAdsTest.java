package app.splash2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
import kotlin.Unit;
import lib.cloud.config.center.control.store.RemoteConfig;

/**
 * The splash of {@link MediationSplashAd} through the mediation layer: the unit's remote strategy
 * names a GroMore source, but no network adapter is registered (the names of their initializers
 * are hidden), so the splash finds no ad and the launch goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdsTest {
    private static long stamp = System.currentTimeMillis() - 60_000L;

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        write(RemoteConfig.FILE, "adPosId.groMore.splash=7001001\nadPosId.am.splash=am_splash\n");
        write(AdConfigStore.FILE, "7001001=GroMoreSplashAd:887001\n");
        AdConfigStore.getInstance(null).refresh();
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
    }

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void splashFindsNoNetworkAdapterAndGoesOn() {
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
        assertTrue("the launch goes on without a splash", failed.get());
        assertTrue(splash.state instanceof MediationSplashAd.NoAd);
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
