package app.ads.camera.module.startup.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.mmxjandroid.txcameracts.R;

import ad.flow.nativead.AdManager;
import app.ads.camera.core.startup.StartupInitializer;
import app.ads.camera.module.bridge.Options;
import app.cutout.dialog.PrivacyHelper;
import app.widget.SplashActivity;
import photo.watermark.UserSession;
import start.StandIns;

/**
 * After consent the privacy start-up runs the app's start-up steps (AppStartupRunner, registered by
 * CameraApp) in order, until one throws: the GroMore set-up, whose configuration class is named
 * by a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartupRunnerTest {

    @Test
    public void agreeingRunsTheStartUpStepsUpToTheGroMoreSetUp() throws Exception {
        PrivacyHelper.agreed = false;
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The privacy start-up runs the registered steps once; here it is asked for directly, as
        // PrivacyInitCoroutine does after consent (a second call does nothing).
        StartupInitializer.init(app);

        // offline ads (second step) and the font picker reporter run; the GroMore set-up (eighth
        // step) loads its configuration by a hidden class name and throws, which stops the steps
        // after it: the face effect callbacks (eleventh step) are not installed
        assertEquals(R.raw.i, AdManager.getInstance().getLoadingAnimationRes());
        assertTrue(fontpicker.ConfigHostHolder.INSTANCE.getConfigHost() instanceof Options);
        assertFalse(UserSession.INSTANCE.getCallback() instanceof ResourceCallbacks);
    }
}
