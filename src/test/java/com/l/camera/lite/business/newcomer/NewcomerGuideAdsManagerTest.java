package com.l.camera.lite.business.newcomer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.base.CloudManager;
import app.cache7.CacheSync;
import app.core.common.remote.config.tracking.RemoteAdPositionConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NewcomerGuideAdsManagerTest {

    /**
     * Ads are not allowed until the total ad switch is on (and never for VIP): the rewarded ad of
     * the newcomer benefits is asked for through the mediation layer, the layer refuses it, and
     * the flow closes its loading dialog and goes on.
     */
    @Test
    public void refusedRewardedAdClosesTheLoadingDialogAndGoesOn() throws Exception {
        File config = CacheSync.getFile(RemoteAdPositionConfig.CONFIG_FILE);
        config.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(config)) {
            out.write("adPosId.am.rewarded.experience_newcomer_benefits=am_experience\n");
            out.write("adPosId.groMore.rewarded.experience_newcomer_benefits=gro_experience\n");
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();

        NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(activity, () -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != null && loading.isShowing());
        assertFalse(done.get());

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(done.get());
        assertFalse(loading.isShowing());
    }

    /** With ads switched off, taking the newcomer offer goes on at once, without an ad. */
    @Test
    public void adsOffGoesOnWithoutAnAd() throws Exception {
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, "ad_enable=0\n".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean done = new AtomicBoolean();

        NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(activity, () -> {
            done.set(true);
            return Unit.INSTANCE;
        });

        assertTrue(done.get());
    }
}
