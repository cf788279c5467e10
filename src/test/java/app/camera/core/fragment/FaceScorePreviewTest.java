package app.camera.core.fragment;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.facePhoto;
import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.ads.camera.api.VipManager;
import app.widget.CameraActivity;
import app.widget.UnlockGuideActivity;
import photo.watermark.FaceFortune;
import photo.watermark.FaceInfo;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Face score with fortune (photo_age) for a VIP member: the unlock guide's direct launch opens the
 * camera, a face photo is picked, the face server scores it and the score card shows the age, the
 * description and the fortune reading the server computed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FaceScorePreviewTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
        // The guide lets one launch through per 2.5 s, counted across pages; each test starts afresh.
        UnlockGuideActivity.setLastClickTime(0L);
    }

    @After
    public void tearDown() {
        VipManager.INSTANCE.updateRights(0, 0L);
    }

    @Test
    public void faceScoreAndFortuneAreShownToAVipMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = facePhoto(app);
        // The membership the VIP server reported: a VIP sees every result without a reward video.
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);

        Intent guide = new Intent(app, UnlockGuideActivity.class)
                .putExtra("function", "photo_age").putExtra("shortcut_freead", "1");
        UnlockGuideActivity unlockGuide = Robolectric.buildActivity(UnlockGuideActivity.class, guide).setup().get();
        Intent cameraIntent = shadowOf(unlockGuide).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        assertEquals("photo_age", cameraIntent.getStringExtra("extra_type"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();

        camera.binding.galleryButton.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        GrowOldPreviewFragment preview = (GrowOldPreviewFragment) camera.getSupportFragmentManager()
                .findFragmentByTag(CameraActivity.FUN_PREVIEW_TAG);
        assertNotNull(preview);

        waitFor(() -> preview.privacyPanel.getVisibility() == View.VISIBLE);
        preview.privacyAgreeButton.performClick();

        waitFor(() -> preview.resultPanel.getVisibility() == View.VISIBLE);
        assertEquals(1, FunEndpoints.calls("appearance/score"));
        assertEquals(1, preview.faceInfos.size());

        FaceInfo face = preview.faceInfos.get(0);
        assertEquals(String.valueOf(face.getAgeMin()), preview.countText.getText().toString());
        assertEquals(face.getDesc(), preview.descText.getText().toString());
        assertFalse(preview.nameText.getText().toString().isEmpty());
        FaceFortune fortune = face.getFortune();
        assertFalse(fortune.isAllEmpty());
        assertEquals(View.VISIBLE, preview.statsPanel.getVisibility());
        assertEquals(fortune.getLoveIndex(), preview.stat1Label.getText().toString());
        assertEquals(Integer.parseInt(fortune.getLoveIndex()), preview.stat1Bar.getProgress());
        assertEquals(fortune.getLuckyColor(), preview.stat5Label.getText().toString());
        assertTrue(preview.watermarkedBitmap != null);
    }
}
