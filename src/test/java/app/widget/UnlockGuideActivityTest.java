package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.camera.fragment.HomeGuideFragment;
import app.camera.module.photo.ui.tricks.feature.preview.TricksPreviewHostFragment;
import app.core.module.camera.photo.tricks.ui.preview.TrickListFragment;
import start.StandIns;

/**
 * The fun effect links (grow_old, function_play) open the unlock guide, which sends each effect to
 * its page: the camera for the face effects (after the guide while they are locked), the template
 * container for baby prediction, the tricks page for the magic effects.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnlockGuideActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
    }

    /** Opens the link as the system does and runs the unlock guide it leads to; gives the guide. */
    private static UnlockGuideActivity guide(String link) {
        UnlockGuideActivity.setLastClickTime(0L);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        Intent next = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(UnlockGuideActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UnlockGuideActivity.class, next).setup().get();
    }

    @Test
    public void eachEffectOpensItsPage() {
        // A locked face effect shows the guide; "try" opens the camera on the effect.
        UnlockGuideActivity growOld = guide("xapplink://photoeditor.example/grow_old?form_source=banner");
        assertFalse(growOld.isFinishing());
        assertNull(shadowOf(growOld).getNextStartedActivity());
        assertEquals(growOld.getString(R.string.wl),
                ((TextView) growOld.findViewById(R.id.tvGiftTitle)).getText().toString());
        assertEquals(View.VISIBLE, growOld.findViewById(R.id.lottieView).getVisibility());
        growOld.findViewById(R.id.tvContent).performClick();
        Intent camera = shadowOf(growOld).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("grow_old", camera.getStringExtra("extra_type"));
        assertFalse(camera.getBooleanExtra("extra_arg1", true));
        assertTrue(growOld.isFinishing());

        // An unknown effect on a play link falls back to grow_old; version 2 is its fusion variant.
        UnlockGuideActivity unknown = guide("xapplink://photoeditor.example/function_play?function=no_such&version=2");
        assertEquals("old_fusion", unknown.function);

        // Baby prediction needs no unlock: it goes straight to the template container.
        UnlockGuideActivity baby = guide("xapplink://photoeditor.example/function_play?function=baby_prediction");
        assertTrue(baby.isFinishing());
        Intent container = shadowOf(baby).getNextStartedActivity();
        assertEquals(TemplateContainerActivity.class.getName(), container.getComponent().getClassName());
        TemplateContainerActivity page = Robolectric.buildActivity(TemplateContainerActivity.class, container).setup().get();
        assertTrue(page.pictureFragment instanceof HomeGuideFragment);
        assertTrue(page.pictureFragment.isResumed());

        // The magic effects go to the tricks page, which lists the effect's tricks.
        UnlockGuideActivity magic = guide("xapplink://photoeditor.example/function_play?function=magic_gender");
        Intent tricks = shadowOf(magic).getNextStartedActivity();
        assertEquals(TricksActivity.class.getName(), tricks.getComponent().getClassName());
        assertEquals("magic_gender", tricks.getStringExtra("extra_type"));
        TricksActivity tricksPage = Robolectric.buildActivity(TricksActivity.class, tricks).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TricksPreviewHostFragment host = (TricksPreviewHostFragment) tricksPage.currentFragment;
        Fragment list = host.previewFragment;
        assertTrue(list instanceof TrickListFragment);
        assertEquals(2, ((TrickListFragment) list).adapter.getItemCount());
    }

    @Test
    public void theGuideRulesFollowTheLinkAndTheTries() {
        // face_fusion with several faces is the multi-face effect; a single face stays as it is.
        UnlockGuideActivity multi = guide("xapplink://photoeditor.example/function_play?function=face_fusion&face_count=3");
        assertEquals("multi_face_fusion", multi.function);
        assertEquals(3, multi.faceCount);
        assertEquals("PICKU2_MULTI_FACE_FUSION_Reward_VC42", multi.getRewardCode());
        // younger on version 3 is its v3 fusion; the title is cleared.
        UnlockGuideActivity younger = guide("xapplink://photoeditor.example/function_play?function=younger&version=3");
        assertEquals("younger_fusion_v3", younger.function);
        assertEquals("", younger.title);

        // Two tries still show the guide; from the third on, the effect opens at once.
        for (int i = 0; i < 2; i++) {
            UnlockGuideActivity shown = guide("xapplink://photoeditor.example/grow_old");
            assertFalse(shown.isFinishing());
            shown.findViewById(R.id.tvContent).performClick();
            assertEquals(CameraActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        }
        UnlockGuideActivity third = guide("xapplink://photoeditor.example/grow_old");
        assertFalse(third.isFinishing());
        third.findViewById(R.id.tvContent).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        UnlockGuideActivity fourth = guide("xapplink://photoeditor.example/grow_old");
        assertTrue(fourth.isFinishing());
        Intent camera = shadowOf(fourth).getNextStartedActivity();
        assertEquals("grow_old", camera.getStringExtra("extra_type"));

        // A second launch within 2.5 s is dropped.
        UnlockGuideActivity.setLastClickTime(System.currentTimeMillis());
        Intent again = new Intent(RuntimeEnvironment.getApplication(), UnlockGuideActivity.class)
                .putExtra("function", "baby_prediction");
        UnlockGuideActivity dropped = Robolectric.buildActivity(UnlockGuideActivity.class, again).setup().get();
        assertNull(shadowOf(dropped).getNextStartedActivity());
    }
}
