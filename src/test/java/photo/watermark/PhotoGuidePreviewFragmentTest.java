package photo.watermark;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.facePhoto;
import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.awt.image.BufferedImage;
import java.io.File;

import app.spiral.cache.ResourceItem;
import app.widget.CameraActivity;
import app.widget.UnlockGuideActivity;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Face fusion into a template: the unlock guide's direct launch of face_fusion opens the camera, a
 * face photo is picked, the face server finds the face, the templates are listed and the face is
 * fused into the first (free) one, which shows; save opens the result page with it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhotoGuidePreviewFragmentTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        // The guide lets one launch through per 2.5 s, counted across pages; each test starts afresh.
        UnlockGuideActivity.setLastClickTime(0L);
    }

    @Test
    public void faceIsFusedIntoTheFirstTemplate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = facePhoto(app);

        Intent guide = new Intent(app, UnlockGuideActivity.class)
                .putExtra("function", "face_fusion").putExtra("shortcut_freead", "1");
        UnlockGuideActivity unlockGuide = Robolectric.buildActivity(UnlockGuideActivity.class, guide).setup().get();
        Intent cameraIntent = shadowOf(unlockGuide).getNextStartedActivity();
        assertEquals("face_fusion", cameraIntent.getStringExtra("extra_type"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();

        camera.binding.galleryButton.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        PhotoGuidePreviewFragment page = (PhotoGuidePreviewFragment) camera.getSupportFragmentManager()
                .findFragmentByTag(CameraActivity.FUN_PREVIEW_TAG);
        assertNotNull(page);

        waitFor(() -> page.shownKey != null);
        assertEquals(1, FunEndpoints.calls("appearance/score"));
        assertEquals(1, FunEndpoints.calls("fusion"));
        // The face reads as a woman's: the female and the unisex templates are listed (not the male
        // one), the first one chosen and fused.
        assertEquals(3, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.genderButton.getVisibility());
        ResourceItem first = (ResourceItem) page.adapter.items.get(0);
        assertEquals("fusion_knight", first.getId());
        assertEquals(first.getId(), page.shownKey);
        BufferedImage fused = FunEndpoints.madePicture(page.fusionModel.getUrl(first.getId()));
        assertNotNull(fused);
        assertEquals(512, fused.getWidth());
        // The face (skin tone) sits in the template's middle, the template's own colours around it.
        int face = fused.getRGB(256, 200 + 128);
        assertTrue(((face >> 16) & 255) > 0xC0 && ((face >> 8) & 255) > 0x80);
        assertEquals(View.VISIBLE, page.saveButton.getVisibility());
        // The other templates wait for the unlock.
        page.choose(1);
        assertEquals(View.VISIBLE, page.unlockButton.getVisibility());
        page.choose(0);
        waitFor(() -> page.saveButton.getVisibility() == View.VISIBLE);

        shadowOf(camera).clearNextStartedActivities();
        page.saveButton.performClick();
        Intent[] saved = new Intent[1];
        waitFor(() -> (saved[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertTrue(new File(saved[0].getStringExtra("image_path")).length() > 0);
    }
}
