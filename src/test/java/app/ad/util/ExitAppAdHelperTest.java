package app.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.ads.config.store.hulk.AdConfig;
import app.cache.base.CloudManager;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/**
 * The interstitial shown on leaving a feature: the remote ad config switches its position on,
 * names the position's ad unit and the unit's ad source; the helper preloads it through the
 * mediation layer, where no network adapter is registered (the names of their initializers are
 * hidden), so it has no ad to hand out. The position's unit comes from the app's built-in ad
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAppAdHelperTest {
    /** The ad position of the interstitial shown when leaving the app. */
    private static final int EXIT_POSITION = 72;
    private static long stamp = System.currentTimeMillis() - 60_000L;

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void switchedOnExitPositionFindsNoNetworkAdapter() throws Exception {
        PrivacyHelper.agreed = true;
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        // the built-in ad settings (the asset hulk_ads_config.prop) name the exit placement's unit
        Properties builtIn = new Properties();
        builtIn.setProperty("exit_app_inter_ad_pid", "7001003");
        AdConfig.getInstance(RuntimeEnvironment.getApplication()).properties = builtIn;
        write(AdConfigStore.FILE, "7001003=GDTUnionInterstitialFullScreenAd:5001\n");
        AdConfigStore.getInstance(null).refresh();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

        write(CloudManager.ATTRIBUTE_FILE, "PICK_U_NAD_" + EXIT_POSITION + "_ENABLE=1\n");
        ExitAppAdHelper.INSTANCE.preload(host.get(), EXIT_POSITION);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7001003", ExitAppAdHelper.INSTANCE.getUnitAdId());
        // no network adapter serves the unit (their initializers' names are hidden): the helper
        // has no usable ad to hand out
        assertFalse(ExitAppAdHelper.INSTANCE.isAdValid(ExitAppAdHelper.INSTANCE.getExitAd(host.get())));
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
