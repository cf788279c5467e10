package app.ads.camera.module.bridge;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cutout.dialog.PrivacyHelper;

/** The common event parameters tell a user who agreed to the privacy terms as agreed. */
@RunWith(RobolectricTestRunner.class)
public class CommonEventParamsProviderTest {

    @After
    public void tearDown() {
        PrivacyHelper.agreed = false;
    }

    @Test
    public void anAgreedUserIsReportedAsAgreed() {
        PrivacyHelper.setAgreed(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();

        CommonEventParamsProvider.INSTANCE.fillBundle(bundle);

        assertTrue(bundle.getBoolean("agree_privacy_b"));
    }
}
