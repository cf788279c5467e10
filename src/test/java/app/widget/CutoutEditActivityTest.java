package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cutout.edit.CutoutEditPage;
import app.main.module.ui.cutout.app.CutoutPage;
import app.main.module.ui.graffiti.CutoutBrushView;
import app.router.UriRouter;
import app.splash2.AttributionManager;

/** The cutout job: the subject is found, brushed, undone, redone, and the cut saved and laid on the cutout edit page. */
@RunWith(RobolectricTestRunner.class)
public class CutoutEditActivityTest {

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

    /** A 240x320 photo: light background, a dark 80x120 block in the middle (x 80..159, y 100..219). */
    static File makePhoto(Application app) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 240; x++) {
                boolean subject = x >= 80 && x < 160 && y >= 100 && y < 220;
                img.setRGB(x, y, subject ? 0x203060 : 0xF0F0F0);
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        javax.imageio.ImageIO.write(img, "png", file);
        return file;
    }

    static void touch(CutoutBrushView view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            float x = x0 + (x1 - x0) * i / 5, y = y0 + (y1 - y0) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static int coverageAt(CutoutBrushView view, int x, int y) {
        return CutoutBrushView.coverage(view.maskPixels[y * view.imageWidth + x]);
    }

    @Test
    public void brushUndoRedoAndSaveTheCut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The editor opens only once the install's attribution is known.
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        File photo = makePhoto(app);
        // The cutout opens by its route, cut_edit, with the photo and the brush mode in the link.
        android.net.Uri link = UriRouter.INSTANCE.createUri("cut_edit").buildUpon()
                .appendQueryParameter(CutoutEditActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())
                .appendQueryParameter(CutoutEditActivity.EXTRA_MODE, String.valueOf(CutoutEditActivity.TYPE_BRUSH))
                .build();
        Intent intent = UriRouter.INSTANCE.resolveIntent(app, new Intent(Intent.ACTION_VIEW, link));
        assertEquals(CutoutEditActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CutoutEditActivity> controller = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup();
        CutoutEditActivity activity = controller.get();
        CutoutPage page = activity.page;

        // The automatic cut finds the block.
        waitFor(() -> page.graffitiView != null && page.graffitiView.isReady() && !page.isInitial, "the automatic cut");
        CutoutBrushView brush = page.graffitiView;
        assertEquals(240, brush.imageWidth);
        assertTrue(coverageAt(brush, 120, 160) > 200);
        assertEquals(0, coverageAt(brush, 20, 20));
        assertTrue(brush.canUndo());

        // The dash line stays up while the brush-size slider is held and goes 100 ms after release.
        android.widget.SeekBar size = page.cropSizeView.sizeSeekBar;
        shadowOf(size).getOnSeekBarChangeListener().onStartTrackingTouch(size);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(brush.dashLineShown);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(brush.dashLineShown);

        // Brush a stroke on the background at the top left: it joins the subject.
        activity.findViewById(R.id.acs).performClick();
        assertEquals(CutoutBrushView.PenType.HAND, brush.pen);
        assertTrue(brush.getWidth() > 0);
        touch(brush, brush.toScreenX(20), brush.toScreenY(30), brush.toScreenX(60), brush.toScreenY(30));
        assertTrue(coverageAt(brush, 40, 30) > 200);

        // Undo takes the stroke back, redo brings it again.
        brush.undo();
        assertEquals(0, coverageAt(brush, 40, 30));
        assertTrue(coverageAt(brush, 120, 160) > 200);
        brush.redo();
        assertTrue(coverageAt(brush, 40, 30) > 200);

        // Rub part of the block out with the eraser.
        activity.findViewById(R.id.acr).performClick();
        assertEquals(CutoutBrushView.PenType.ERASER, brush.pen);
        touch(brush, brush.toScreenX(150), brush.toScreenY(110), brush.toScreenX(150), brush.toScreenY(200));
        assertEquals(0, coverageAt(brush, 150, 150));
        assertTrue(coverageAt(brush, 100, 150) > 200);

        // Cut: the subject is saved as a PNG and lands on the cutout edit page, over its photo.
        SystemClock.sleep(600);
        activity.findViewById(R.id.ab9).performClick();
        waitFor(() -> activity.savedPath != null, "the saved cutout");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        CutoutEditPage edit = activity.editPage;
        assertNotNull(edit);
        assertNull(activity.page);
        assertSame(edit.rootView, ((android.view.ViewGroup) activity.findViewById(R.id.cutout_page_container)).getChildAt(0));
        java.awt.image.BufferedImage saved = javax.imageio.ImageIO.read(new File(activity.savedPath));
        assertNotNull(saved);
        // The stroke at the top left and the block, minus the erased column.
        assertTrue(saved.getWidth() > 100);
        StickerBackgroundView2 canvas = edit.stickerEditView;
        assertEquals(240, canvas.backgroundBitmap.getWidth());
        waitFor(() -> canvas.getLayersList().size() == 1, "the cut laid on the canvas");
        app.drawing.erase.BaseLayer layer = canvas.getLayersList().get(0);
        assertSame(layer, canvas.getHandingLayer());
        assertEquals(saved.getWidth(), layer.getBitmap().getWidth());
        assertEquals(saved.getHeight(), layer.getBitmap().getHeight());
        assertEquals(activity.savedPath, ((app.drawing.erase.LayerGroup) layer).getData().request.imagePath);
    }

    /** A mask handed to the brush with setImageBitmap: undoing the first stroke gives that mask back. */
    @Test
    public void undoingTheFirstStrokeKeepsTheHandedMask() {
        Bitmap mask = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        for (int y = 100; y < 220; y++) {
            for (int x = 80; x < 160; x++) {
                mask.setPixel(x, y, CutoutBrushView.MASK_COLOR);
            }
        }
        CutoutBrushView brush = new CutoutBrushView(RuntimeEnvironment.getApplication(), null);
        brush.setImageBitmap(mask);
        brush.setEnabledFlag();
        brush.setPen(CutoutBrushView.PenType.HAND);
        brush.layout(0, 0, 240, 320);
        assertTrue(coverageAt(brush, 120, 160) > 200);

        touch(brush, brush.toScreenX(20), brush.toScreenY(30), brush.toScreenX(60), brush.toScreenY(30));
        assertTrue(coverageAt(brush, 40, 30) > 200);
        brush.undo();
        assertEquals(0, coverageAt(brush, 40, 30));
        assertTrue(coverageAt(brush, 120, 160) > 200);
    }

    @Test
    public void segmenterFindsTheSubject() throws Exception {
        Bitmap photo = BitmapFactory.decodeFile(makePhoto(RuntimeEnvironment.getApplication()).getAbsolutePath());
        Bitmap[] result = new Bitmap[1];
        Boolean[] ok = new Boolean[1];
        app.cutout.graffiti.page.ImageSegmenter.INSTANCE.segment(photo, (success, masks, foreground) -> {
            ok[0] = success;
            result[0] = foreground;
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> ok[0] != null, "the segmentation");
        assertTrue(ok[0]);
        assertEquals(255, android.graphics.Color.alpha(result[0].getPixel(120, 160)));
        assertEquals(0, android.graphics.Color.alpha(result[0].getPixel(10, 10)));
        assertEquals(0, android.graphics.Color.alpha(result[0].getPixel(200, 300)));
    }
}
