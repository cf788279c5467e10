package app.ads.camera.core.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.camera.api.VipManager;
import sdk.ad.util.interstitial.AdSdkConfig;

/**
 * The background VIP check: a stored VIP status of 1 turns the ad-free flag off; otherwise a device
 * without the ad switch on is ad free.
 */
@RunWith(RobolectricTestRunner.class)
public class VipStatusCheckTest {

    @After
    public void tearDown() {
        AdSdkConfig.setVipFree(false);
    }

    @Test
    public void storedVipStatusDecidesTheAdFreeFlag() {
        Context app = RuntimeEnvironment.getApplication();
        VipManager.INSTANCE.init(app);

        status(app, 1);
        AdSdkConfig.setVipFree(true);
        ActivityRouter.checkVipStatus(false);
        assertFalse(AdSdkConfig.isVipFree());

        status(app, 0);
        ActivityRouter.checkVipStatus(false);
        assertTrue(AdSdkConfig.isVipFree());
    }

    private static void status(Context app, int status) {
        app.getSharedPreferences("vip_status_sp", Context.MODE_PRIVATE).edit().putInt("key_vip_status", status).commit();
    }
}
