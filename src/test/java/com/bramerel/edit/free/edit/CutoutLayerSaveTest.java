package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mmxjandroid.txcameracts.R;

import app.cache.base.CloudManager;
import app.drawing.erase.BaseLayer;
import app.widget.CutoutEditActivity;
import app.widget.ObjectTransformLayout;
import app.widget.StickerEditorTest;

/**
 * The cutout placed on its picture and saved: the automatic cut (route cut_edit) lands on the
 * cutout edit page, whose done opens the editor with the photo as background and the page's
 * layers (the cut) as a layer over it; the layer is dragged and pinched larger on the editor's stage, and the picture is
 * saved through the result page.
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

    /**
     * The automatic cut of the 240x320 photo with a dark 80x120 block (x 80..159, y 100..219)
     * lands on the cutout edit page; its done opens the editor on the photo with the cut.
     */
    static SnapEditActivity editorFromTheCut() throws Exception {
        CutoutEditActivity cut = StickerEditorTest.openEditPage(CutoutEditActivity.TYPE_AUTO);
        cut.editPage.rootView.findViewById(R.id.amp).performClick();
        Intent editIntent = shadowOf(cut).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), editIntent.getComponent().getClassName());
        return SnapEditActivityTest.open(editIntent, null);
    }

    @Test
    public void cutoutLayerMovedScaledAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start.StandIns.start(app);
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, "ad_enable=0\n".getBytes(StandardCharsets.UTF_8));
        SnapEditActivity editor = editorFromTheCut();

        // The editor: the photo is the background, the cut lies over it as the selected layer.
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

        // Save: the picture keeps the photo's size, and outside the placed layer it is the photo.
        SnapEditActivityTest.saveThroughResultPage(editor);
        File saved = new File(editor.savedPath);
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(saved);
        assertNotNull(jpeg);
        assertEquals(240, jpeg.getWidth());
        assertEquals(320, jpeg.getHeight());
        // The layer is the cutout page's layers at the photo's size: the cut's block moved with it.
        RectF placed = new RectF(80, 100, 160, 220);
        layer.getMatrix().mapRect(placed);
        // The photo's block beside the moved cut is still there: the background is the photo itself.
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
