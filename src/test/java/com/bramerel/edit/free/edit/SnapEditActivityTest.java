package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawing.erase.LayerGroup;
import app.edit.core.engine.FilterPreset;
import app.widget.OverlayView;
import app.widget.PhotoCompleteActivity;

/**
 * The editor job, through the app's editor view and panels: a photo is adjusted (AdjustPanel),
 * filtered, cropped on the crop view (RotatePanel), painted on (BrushPanelFragment), given a
 * sticker and a text, and saved.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = app.testing.EditorTestApp.class)
public class SnapEditActivityTest {

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A width x height PNG: the left half dark red, the right half mid blue. */
    static File makePhoto(Application app, String name, int width, int height) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, x < width / 2 ? 0xFF802020 : 0xFF2040A0);
            }
        }
        File file = new File(app.getCacheDir(), name);
        javax.imageio.ImageIO.write(img, "png", file);
        return file;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void editAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "edit.png", 200, 100);
        Intent intent = SnapEditActivity.newIntent(app, photo.getAbsolutePath());
        SnapEditActivity activity = Robolectric.buildActivity(SnapEditActivity.class, intent).setup().get();
        waitFor(() -> activity.bitmap != null, "the photo");
        assertEquals(200, activity.bitmap.getWidth());
        assertSame(activity.bitmap, activity.editView.getBackgroundBitmap());
        int before = activity.bitmap.getPixel(50, 50);

        // Adjust: the panel lists the six adjust entries; brightness up, kept with the tick.
        activity.findViewById(R.id.editor_tool_adjust).performClick();
        assertSame(activity.adjustPanel, activity.openScreen);
        assertEquals(6, activity.adjustPanel.adapter.getItemCount());
        activity.adjustPanel.adapter.select(0, null);
        activity.adjustPanel.seekBarPresenter.getCallback().invoke(0, 0.3f, 80f);
        assertEquals(0.3f, activity.adjustOperation.params.brightness, 0.0001f);
        assertNotNull(activity.editView.getStickerLayout().adjustFilter);
        activity.adjustPanel.rootView.findViewById(R.id.j8).performClick();
        waitFor(() -> activity.openScreen == null, "the adjust panel to close");
        int brighter = activity.bitmap.getPixel(50, 50);
        assertTrue(Color.red(brighter) > Color.red(before));
        assertTrue(Color.green(brighter) > Color.green(before));
        assertEquals(1, activity.history.size());

        // Filter: mono.
        activity.findViewById(R.id.editor_tool_filter).performClick();
        activity.filterScreen.setPreset(FilterPreset.MONO);
        activity.findViewById(R.id.editor_panel_apply).performClick();
        int mono = activity.bitmap.getPixel(150, 50);
        assertEquals(Color.red(mono), Color.green(mono));
        assertEquals(Color.green(mono), Color.blue(mono));
        int leftColor = activity.bitmap.getPixel(10, 50);

        // Crop: the frame dragged onto the left half of the picture, kept with the tick.
        activity.findViewById(R.id.editor_tool_crop).performClick();
        assertSame(activity.cropPanel, activity.openScreen);
        idle(100);
        assertEquals(View.VISIBLE, activity.editView.mGestureCrop.getVisibility());
        OverlayView overlay = activity.editView.mGestureCrop.getOverlayView();
        RectF frame = overlay.getCropViewRect();
        assertTrue(frame.width() > 0);
        overlay.cropViewRect.set(frame.left, frame.top, frame.centerX(), frame.bottom);
        overlay.notifyChanged();
        activity.cropPanel.rootView.findViewById(R.id.amp).performClick();
        assertEquals(null, activity.openScreen);
        assertEquals(100, activity.bitmap.getWidth());
        assertEquals(100, activity.bitmap.getHeight());
        assertEquals(leftColor, activity.bitmap.getPixel(50, 50));
        activity.findViewById(R.id.editor_undo).performClick();
        assertEquals(200, activity.bitmap.getWidth());

        // Brush: a stroke on the doodle view, which undo can take back, kept with the tick.
        activity.findViewById(R.id.editor_tool_brush).performClick();
        assertSame(activity.brushPanel, activity.openScreen);
        idle(100);
        View doodle = activity.editView.mDoodleView;
        assertEquals(View.VISIBLE, doodle.getVisibility());
        touch(doodle, MotionEvent.ACTION_DOWN, doodle.getWidth() * 0.3f, doodle.getHeight() * 0.5f);
        touch(doodle, MotionEvent.ACTION_MOVE, doodle.getWidth() * 0.5f, doodle.getHeight() * 0.5f);
        touch(doodle, MotionEvent.ACTION_UP, doodle.getWidth() * 0.6f, doodle.getHeight() * 0.5f);
        assertTrue(activity.editView.mDoodleView.hasChanges());
        assertTrue(activity.graffitiUndo.isEnabled());
        int steps = activity.history.size();
        activity.brushPanel.rootView.findViewById(R.id.amp).performClick();
        assertEquals(steps + 1, activity.history.size());
        assertEquals(200, activity.bitmap.getWidth());

        // A sticker and a text, as layers of the editor view.
        activity.findViewById(R.id.editor_tool_sticker).performClick();
        activity.stickerScreen.addSticker(activity.stickerScreen.STICKERS[0]);
        activity.findViewById(R.id.editor_panel_apply).performClick();
        activity.findViewById(R.id.editor_tool_text).performClick();
        ((EditText) activity.findViewById(R.id.editor_panel_input)).setText("Hello");
        activity.findViewById(R.id.editor_panel_apply).performClick();
        assertEquals(2, activity.getLayers().size());

        // Save: the JPEG and its copy, handed to the result page.
        activity.findViewById(R.id.editor_save).performClick();
        waitFor(() -> activity.savedPath != null, "the saved picture");
        File saved = new File(activity.savedPath);
        File copy = new File(activity.copyPath);
        assertTrue(saved.exists() && saved.length() > 0);
        assertTrue(copy.exists() && copy.length() > 0);
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(saved);
        assertNotNull(jpeg);
        assertEquals(200, jpeg.getWidth());
        assertEquals(100, jpeg.getHeight());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.savedPath, next.getStringExtra("image_path"));
        assertEquals(activity.copyPath, next.getStringExtra("no_market_original_bitmap_cache_file_path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cutoutComesInAsALayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "photo.png", 120, 80);
        File cutout = makePhoto(app, "cutout.png", 120, 80);
        Intent intent = SnapEditActivity.newIntent(app, photo.getAbsolutePath());
        intent.putExtra(SnapEditActivity.EXTRA_CUTOUT_PATH, cutout.getAbsolutePath());
        SnapEditActivity activity = Robolectric.buildActivity(SnapEditActivity.class, intent).setup().get();
        waitFor(() -> activity.getLayers() != null && activity.getLayers().size() == 1, "the cutout layer");
        assertTrue(activity.getLayers().get(0) instanceof LayerGroup);
        LayerGroup layer = (LayerGroup) activity.getLayers().get(0);
        assertEquals(120, layer.getWidth());
        assertSame(layer, activity.editView.getStickerLayout().getHandingLayer());
    }
}
