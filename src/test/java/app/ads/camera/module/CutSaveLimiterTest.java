package app.ads.camera.module;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;

/** How often a cut may be saved: the total ad switch's config and the day's count and cooldown. */
@RunWith(RobolectricTestRunner.class)
public class CutSaveLimiterTest {

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void aVipUserMaySaveTheCut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrivacyHelper.agreed = true;
        File config = CacheSync.getFile(DeviceChecker.CONFIG_FILE);
        config.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(config)) {
            out.write("juhe_total_controll_switch=1\n");
        }
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);

        assertTrue(CutSaveLimiter.INSTANCE.canSave(app));
    }
}
