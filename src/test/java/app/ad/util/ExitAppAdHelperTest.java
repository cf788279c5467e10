package app.ad.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.ads.camera.api.VipManager;
import app.cache.base.CloudManager;
import app.cache7.CacheSync;

/**
 * The interstitial shown on leaving a feature: only a position that the remote ad config switches
 * on gets it, and VIP users never do.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAppAdHelperTest {
    /** The ad position of the interstitial shown when leaving the app. */
    private static final int EXIT_POSITION = 72;
    private static long stamp = System.currentTimeMillis() - 60_000L;

    @After
    public void tearDown() {
        VipManager.INSTANCE.updateRights(0, 0L);
    }

    @Test
    public void onlyASwitchedOnPositionGetsTheExitAdAndNeverForVip() throws Exception {
        write(CloudManager.ATTRIBUTE_FILE, "PICK_U_NAD_" + EXIT_POSITION + "_ENABLE=0\n");
        assertFalse(ExitAppAdHelper.INSTANCE.isExitAdShowEnable(EXIT_POSITION));

        write(CloudManager.ATTRIBUTE_FILE, "PICK_U_NAD_" + EXIT_POSITION + "_ENABLE=1\n");
        assertTrue(ExitAppAdHelper.INSTANCE.isExitAdShowEnable(EXIT_POSITION));

        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        assertFalse(ExitAppAdHelper.INSTANCE.isExitAdShowEnable(EXIT_POSITION));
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
