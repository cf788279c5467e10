package app.splash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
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

import ads.request.AdRequestHelper;
import app.cache.storage.NewcomerCache;
import app.newcomer.dialog.NewcomerGuideDialog;
import app.ui.immersive.BaseContentFragment;
import app.widget.MainActivity;
import app.widget.SplashActivity;
import app.widget.UnlockGuideActivity;
import start.StandIns;

/**
 * A natural user's first start: the splash hands over to AdRequestHelper, the home opens marked as a
 * natural start and shows the newcomer guide; its action opens the unlock guide and the user stops
 * being a newcomer.
 */
@RunWith(RobolectricTestRunner.class)
public class NaturalUserPathTest {

    @Test
    public void naturalStartShowsTheNewcomerGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(AdRequestHelper.EXTRA_NATURAL, false));
        assertTrue(NewcomerCache.isNewcomer());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof NewcomerGuideDialog);
        assertTrue(guide.isShowing());

        guide.findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        assertTrue(BaseContentFragment.isGuideShown());
        Intent unlock = shadowOf(main).getNextStartedActivity();
        assertEquals(UnlockGuideActivity.class.getName(), unlock.getComponent().getClassName());
    }
}
