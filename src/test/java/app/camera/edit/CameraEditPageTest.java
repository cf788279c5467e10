package app.camera.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.base2.ScreenContract;
import app.ui.progress.edit.FilterEditView;
import app.widget.CameraEditActivity;

/**
 * The camera's edit job: a shot handed to CameraEditActivity.edit opens on the camera edit page,
 * its brightness slider works on the page's picture and is applied as a step that undo and redo
 * move through, back closes an open slider first, and save hands the written picture back.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraEditPageTest {

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void adjustAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File photo = new File(app.getCacheDir(), "shot.jpg");
        javax.imageio.ImageIO.write(img, "jpg", photo);

        CameraEditActivity.edit(app, photo.getAbsolutePath(), "camera_page");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraEditActivity.class.getName(), intent.getComponent().getClassName());
        CameraEditActivity activity = Robolectric.buildActivity(CameraEditActivity.class, intent).setup().get();
        CameraEditPage page = activity.page;
        waitFor(() -> page.stickerView.getBackgroundBitmap() != null, "the photo");
        assertEquals(120, page.stickerView.getBackgroundBitmap().getWidth());

        // Brightness: its slider opens on the page's host and moves the picture's settings.
        ScreenContract<?> brightness = page.filterPanel.items.get(0);
        page.filterPanel.listener.onItemClick(brightness);
        assertSame(brightness, page.filterPanel.getActiveItem());
        ((FilterEditView) brightness).applyProgress(25);
        assertEquals(1.25f, page.stickerView.getEditRendererBean().value1, 0.001f);

        // The tick applies it as a step of the history: undo takes it back, redo brings it again;
        // each button is enabled only while it has a step to move through.
        View undo = activity.findViewById(R.id.b4e);
        View redo = activity.findViewById(R.id.aii);
        page.filterPanel.applyButton.performClick();
        assertNull(page.filterPanel.getActiveItem());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        assertEquals(1f, page.stickerView.getEditRendererBean().value1, 0.001f);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(1.25f, page.stickerView.getEditRendererBean().value1, 0.001f);
        assertTrue(undo.isEnabled());

        // Back closes an open slider and stays on the page.
        page.filterPanel.listener.onItemClick(brightness);
        assertFalse(page.onBackPressed());
        assertNull(page.filterPanel.getActiveItem());

        activity.findViewById(R.id.amp).performClick();
        waitFor(activity::isFinishing, "the saved picture");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(shadowOf(activity).getResultIntent().getStringExtra(CameraEditActivity.EXTRA_IMAGE_PATH));
        assertTrue(saved.isFile() && saved.length() > 0);
    }

    @Test
    public void stepAfterUndoUndoesToTheShot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File photo = new File(app.getCacheDir(), "shot2.jpg");
        javax.imageio.ImageIO.write(img, "jpg", photo);

        CameraEditActivity.edit(app, photo.getAbsolutePath(), "camera_page");
        Intent intent = shadowOf(app).getNextStartedActivity();
        CameraEditActivity activity = Robolectric.buildActivity(CameraEditActivity.class, intent).setup().get();
        CameraEditPage page = activity.page;
        waitFor(() -> page.stickerView.getBackgroundBitmap() != null, "the photo");

        // Brightness 25 applied and undone, then 50 applied: undoing that returns to the shot.
        ScreenContract<?> brightness = page.filterPanel.items.get(0);
        page.filterPanel.listener.onItemClick(brightness);
        ((FilterEditView) brightness).applyProgress(25);
        page.filterPanel.applyButton.performClick();
        activity.findViewById(R.id.b4e).performClick();
        page.filterPanel.listener.onItemClick(brightness);
        ((FilterEditView) brightness).applyProgress(50);
        page.filterPanel.applyButton.performClick();
        assertEquals(1.5f, page.stickerView.getEditRendererBean().value1, 0.001f);
        activity.findViewById(R.id.b4e).performClick();
        assertEquals(1f, page.stickerView.getEditRendererBean().value1, 0.001f);
    }
}
