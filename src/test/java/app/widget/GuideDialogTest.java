package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.feed.adapter.DownloadOptions;
import app.ads.camera.module.guide.GuideState;
import app.album.common.GuideTracker;
import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.cache.base.CloudManager;
import app.cache.storage.RewardInfo;
import app.config.loader.model.MainDialogConfig;
import app.gallery.guide.item.model.GuideConfig;
import start.StandIns;

/** The newcomer cutout guide: it shows the unlocked or the locked card, and "try" opens the photo picker for a cutout. */
@RunWith(RobolectricTestRunner.class)
public class GuideDialogTest {

    private static GuideConfig lastPickerConfig() {
        List<AlbumSharedData> selectors = ImageStore.INSTANCE.getSelectedList();
        assertFalse(selectors.isEmpty());
        return selectors.get(selectors.size() - 1).getConfig();
    }

    private static void assertPickerForCutout(Intent picker) {
        assertNotNull(picker);
        assertEquals(MediaSelectActivity.class.getName(), picker.getComponent().getClassName());
        GuideConfig config = lastPickerConfig();
        assertEquals("new_guide", config.getFromSource());
        assertEquals(4, config.getMode());
        assertTrue(config.onResultCallback() instanceof DownloadOptions);
        assertEquals("cutout", ((DownloadOptions) config.onResultCallback()).formSource);
    }

    @Test
    public void unlockedGuideTriesTheTemplateByItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        // The config server's main dialog text: the button text is cut to 8 characters, empty tips take the default.
        CloudManager.INSTANCE.applyFile(MainDialogConfig.FILE,
                "{\"main_dialog_button\":\"Cut it out now\",\"tips\":\"\"}".getBytes(StandardCharsets.UTF_8));
        GuideTracker.setUnlocked(true);

        ActivityController<GuideDialog> controller =
                Robolectric.buildActivity(GuideDialog.class, new Intent(app, GuideDialog.class)).setup();
        GuideDialog guide = controller.get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.cardView1).getVisibility());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.cardView).getVisibility());
        assertEquals("Cut it o", ((TextView) guide.findViewById(R.id.tvTry)).getText().toString());
        assertEquals(app.getString(R.string.yr), ((TextView) guide.findViewById(R.id.tvTips)).getText().toString());
        assertTrue(GuideState.isGuideVisible());
        assertEquals(1, GuideState.getGuideState());

        // Once the template is unlocked, back does not leave the guide.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        // After three seconds the guide tries the template by itself: the photo picker opens for a cutout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertPickerForCutout(shadowOf(guide).getNextStartedActivity());
        assertTrue(GuideTracker.isTried());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void lockedGuideOpensThePickerOnTryAndLeavesOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        GuideTracker.setUnlocked(false);

        GuideDialog guide = Robolectric.buildActivity(GuideDialog.class, new Intent(app, GuideDialog.class)).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.cardView).getVisibility());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.cardView1).getVisibility());
        assertEquals(app.getString(R.string.ys), ((TextView) guide.findViewById(R.id.tvTry)).getText().toString());

        guide.findViewById(R.id.tvTry).performClick();
        assertPickerForCutout(shadowOf(guide).getNextStartedActivity());
        assertFalse(GuideTracker.isTried());
        assertTrue(guide.isFinishing());

        // A locked guide can be left with back, which closes the guide state.
        GuideDialog again = Robolectric.buildActivity(GuideDialog.class, new Intent(app, GuideDialog.class)).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertFalse(GuideState.isGuideVisible());
        assertEquals(0, GuideState.getGuideState());
    }

    @Test
    public void aTryTooSoonAfterAnotherRewardActionLeavesTheButtonWorking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        GuideTracker.setUnlocked(false);
        GuideDialog guide = Robolectric.buildActivity(GuideDialog.class, new Intent(app, GuideDialog.class)).setup().get();

        // A reward action just ran, so a tap at once is let go.
        RewardInfo.isRewardReady();
        guide.findViewById(R.id.tvTry).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Half a second later the tap goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        guide.findViewById(R.id.tvTry).performClick();
        assertPickerForCutout(shadowOf(guide).getNextStartedActivity());
    }
}
