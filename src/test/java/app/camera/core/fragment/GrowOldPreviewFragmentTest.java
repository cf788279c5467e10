package app.camera.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.widget.CameraActivity;
import app.widget.UnlockGuideActivity;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Younger from the unlock guide: the guide's own launch (already unlocked) opens the camera, a
 * face photo is picked from the gallery, the preview sends it to the face server, fetches the
 * three younger results and shows the first; save writes it and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GrowOldPreviewFragmentTest {
    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
    }

    @Test
    public void youngerEffectIsMadeShownAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = facePhoto(app);

        // The guide's own launch of an unlocked effect, from the page that hosts it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockGuideActivity.companion.openCameraDemo(host);
        Intent cameraIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();

        camera.binding.galleryButton.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals("app.widget.MediaSelectActivity", pick.getComponent().getClassName());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = camera.getSupportFragmentManager().findFragmentByTag(CameraActivity.FUN_PREVIEW_TAG);
        assertTrue(page instanceof GrowOldPreviewFragment);
        GrowOldPreviewFragment preview = (GrowOldPreviewFragment) page;
        assertEquals("younger", preview.extraType);

        // The photo and its cover are built in the background, then the upload privacy note shows.
        waitFor(() -> preview.privacyPanel.getVisibility() == View.VISIBLE);
        preview.privacyAgreeButton.performClick();

        // The request goes out, the results are fetched after the configured delay and shown.
        waitFor(() -> preview.tricksList != null && preview.tricksList.size() == 3 && preview.imageLoaded);
        assertEquals(1, FunEndpoints.calls("age"));
        assertEquals(1, FunEndpoints.calls("record/result"));
        assertEquals(5, preview.tricksList.get(0).getCoeff());

        BufferedImage younger = FunEndpoints.madePicture(preview.tricksList.get(0).getUrl());
        assertNotNull(younger);
        assertEquals(preview.originalBitmap.getWidth(), younger.getWidth());
        assertEquals(preview.originalBitmap.getHeight(), younger.getHeight());
        // Younger than 20 brightens: the face's red channel rises towards white.
        int faceX = younger.getWidth() / 2;
        int faceY = younger.getHeight() / 2;
        assertTrue(((younger.getRGB(faceX, faceY) >> 16) & 255) > 0xE0 - 0x10);

        // The first result is the one on show, scaled to the view.
        assertEquals(preview.tricksList.get(0).getUrl(), preview.currentImageUrl);
        Drawable shown = preview.previewImage.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        Bitmap shownBitmap = ((BitmapDrawable) shown).getBitmap();
        assertEquals(younger.getHeight() / (double) younger.getWidth(),
                shownBitmap.getHeight() / (double) shownBitmap.getWidth(), 0.02);
        assertEquals(View.VISIBLE, preview.stickerLayoutHelper.getVisibility());
        assertEquals(1, preview.effectAdapter.getSelectedPosition());

        // Save: the result and its marked copy are written and the result page opens with them.
        shadowOf(camera).clearNextStartedActivities();
        preview.findView(R.id.ayy).performClick();
        Intent[] saved = new Intent[1];
        waitFor(() -> (saved[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertTrue(saved[0].getComponent().getClassName().endsWith("PhotoCompleteActivity")
                || saved[0].getComponent().getClassName().endsWith("SavedPageActivity"));
        String path = saved[0].getStringExtra("image_path");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        assertTrue(new File(saved[0].getStringExtra("no_market_original_bitmap_cache_file_path")).length() > 0);
    }

    /** A 240x300 photo: a plain blue-grey background with a skin-coloured face in the middle. */
    public static File facePhoto(Application app) throws Exception {
        int w = 240;
        int h = 300;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - w / 2.0) / (w * 0.3);
                double dy = (y - h / 2.0) / (h * 0.33);
                pixels[y * w + x] = dx * dx + dy * dy <= 1 ? 0xFFE0AC8C : 0xFF506070;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        File file = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for up to 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
