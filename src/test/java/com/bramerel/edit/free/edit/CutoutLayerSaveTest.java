package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.base.CloudManager;
import app.drawing.erase.BaseLayer;
import app.filter.core.data.source.cache.Preconditions2;
import app.router.UriRouter;
import app.splash2.AttributionManager;
import app.config.loader.model.EditorLauncher;
import app.widget.CutoutEditActivity;
import app.widget.ObjectTransformLayout;
import standin.server.FilterEndpoints;

/**
 * The cutout placed on its picture and saved: the automatic cut (route cut_edit) opens the editor
 * with the photo as background and the cut as a layer over it; the layer is dragged and pinched
 * larger on the editor's stage, a downloaded filter is kept for it, and the picture is saved through
 * the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutLayerSaveTest {

    static MotionEvent pointers(long t, int action, float[] xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void cutoutLayerMovedScaledAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        start.StandIns.start(app);
        FilterEndpoints.reset();
        Preconditions2.filterMap.clear();
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, "ad_enable=0\n".getBytes(StandardCharsets.UTF_8));
        // 240x320: light background, a dark 80x120 block at x 80..159, y 100..219.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 320, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 240; x++) {
                img.setRGB(x, y, x >= 80 && x < 160 && y >= 100 && y < 220 ? 0x203060 : 0xF0F0F0);
            }
        }
        File photo = new File(app.getCacheDir(), "photo.png");
        javax.imageio.ImageIO.write(img, "png", photo);

        // The automatic cut, handed over at once.
        android.net.Uri link = UriRouter.INSTANCE.createUri("cut_edit").buildUpon()
                .appendQueryParameter(CutoutEditActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())
                .appendQueryParameter(CutoutEditActivity.EXTRA_MODE, String.valueOf(CutoutEditActivity.TYPE_AUTO))
                .build();
        Intent cutIntent = UriRouter.INSTANCE.resolveIntent(app, new Intent(Intent.ACTION_VIEW, link));
        CutoutEditActivity cut = Robolectric.buildActivity(CutoutEditActivity.class, cutIntent).setup().get();
        SnapEditActivityTest.waitFor(() -> cut.savedPath != null, "the cutout");
        assertNotNull(cut.editPage);
        // The editor, opened on the photo and its cut as EditorLauncher opens it.
        assertTrue(EditorLauncher.INSTANCE.launch(app, photo.getAbsolutePath(), cut.savedPath, 0));
        Intent editIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(cut.savedPath, editIntent.getStringExtra(SnapEditActivity.EXTRA_CUTOUT_PATH));

        // The editor: the photo is the background, the cut lies over it as the selected layer.
        SnapEditActivity editor = SnapEditActivityTest.open(editIntent, null);
        ObjectTransformLayout stage = editor.editView.getStickerLayout();
        SnapEditActivityTest.waitFor(() -> stage.getStickerCount() == 1, "the cutout layer");
        BaseLayer layer = stage.getLayersList().get(0);
        assertEquals(layer, stage.getHandingLayer());
        assertTrue(stage.getWidth() > 0);
        float scale0 = layer.getMatrixScale();
        float[] c0 = layer.getCenter();

        // Drag the layer by 30x20 view pixels: it moves by that much in picture pixels over the view scale.
        float[] at = {c0[0], c0[1]};
        stage.viewMatrix.mapPoints(at);
        long t = SystemClock.uptimeMillis();
        stage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        stage.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, at[0] + 15, at[1] + 10, 0));
        stage.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, at[0] + 30, at[1] + 20, 0));
        stage.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + 30, at[1] + 20, 0));
        float vs = stage.viewScale();
        float[] c1 = layer.getCenter();
        assertEquals(c0[0] + 30 / vs, c1[0], 0.5f);
        assertEquals(c0[1] + 20 / vs, c1[1], 0.5f);

        // Pinch on the layer from 40 to 60 view pixels apart: it grows 1.5 times about its centre.
        float[] m = {c1[0], c1[1]};
        stage.viewMatrix.mapPoints(m);
        int second = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        stage.dispatchTouchEvent(pointers(t + 100, MotionEvent.ACTION_DOWN, new float[]{m[0] - 20, m[1]}));
        stage.dispatchTouchEvent(pointers(t + 110, MotionEvent.ACTION_POINTER_DOWN | (1 << second), new float[]{m[0] - 20, m[1], m[0] + 20, m[1]}));
        stage.dispatchTouchEvent(pointers(t + 130, MotionEvent.ACTION_MOVE, new float[]{m[0] - 30, m[1], m[0] + 30, m[1]}));
        stage.dispatchTouchEvent(pointers(t + 150, MotionEvent.ACTION_POINTER_UP | (1 << second), new float[]{m[0] - 30, m[1], m[0] + 30, m[1]}));
        stage.dispatchTouchEvent(pointers(t + 160, MotionEvent.ACTION_UP, new float[]{m[0] - 30, m[1]}));
        assertEquals(scale0 * 1.5f, layer.getMatrixScale(), 0.01f);
        float[] c2 = layer.getCenter();
        assertEquals(c1[0], c2[0], 0.5f);
        assertEquals(c1[1], c2[1], 0.5f);

        // A catalogue filter kept for the cutout: its table (each channel times the group's colour)
        // goes on the layer at the kept strength; what is transparent stays so.
        Bitmap before = editor.cutoutLayer.getBitmap();
        CutoutFilterPanelTest.keepFilter(editor, "Sepia");
        // Apply was a guarded tap: the result page's save comes more than 500 ms after it.
        Thread.sleep(600);
        Bitmap after = editor.cutoutLayer.getBitmap();
        int tint = 0;
        for (FilterEndpoints.Group g : FilterEndpoints.groups(1)) {
            if (g.name.equals("Sepia")) {
                tint = g.color;
            }
        }
        float strength = editor.cutoutFilterOperation.applied.process;
        assertTrue(strength > 0);
        int opaque = 0;
        for (int y = 0; y < before.getHeight(); y += 5) {
            for (int x = 0; x < before.getWidth(); x += 5) {
                int c = before.getPixel(x, y), d = after.getPixel(x, y);
                assertEquals(c >>> 24, d >>> 24);
                if (c >>> 24 != 255) {
                    continue;
                }
                opaque++;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float v = (c >> shift) & 0xFF;
                    float full = v * ((tint >> shift) & 0xFF) / 255f;
                    assertEquals("at " + x + "," + y, v + (full - v) * strength, (d >> shift) & 0xFF, 2f);
                }
            }
        }
        assertTrue(opaque > 0);

        // Save: the picture keeps the photo's size, and outside the placed layer it is the photo.
        SnapEditActivityTest.saveThroughResultPage(editor);
        File saved = new File(editor.savedPath);
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(saved);
        assertNotNull(jpeg);
        assertEquals(240, jpeg.getWidth());
        assertEquals(320, jpeg.getHeight());
        RectF placed = layer.getBounds();
        // The photo's block beside the layer is still there: the background is the photo itself.
        assertTrue(!placed.contains(82, 200));
        assertTrue(((jpeg.getRGB(82, 200) >> 16) & 0xFF) < 100);
        int[][] outside = {{5, 5}, {234, 5}, {5, 314}, {234, 314}};
        for (int[] p : outside) {
            if (!placed.contains(p[0], p[1])) {
                int rgb = jpeg.getRGB(p[0], p[1]);
                assertTrue("background at " + p[0] + "," + p[1], ((rgb >> 16) & 0xFF) > 200 && (rgb & 0xFF) > 200);
            }
        }
    }
}
