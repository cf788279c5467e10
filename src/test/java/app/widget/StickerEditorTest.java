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
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.edit.free.edit.SnapEditActivity;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.cutout.edit.StickerEditor;
import app.drawing.erase.BaseLayer;
import app.router.UriRouter;
import app.splash2.AttributionManager;

/**
 * The cutout edit page after a cut (route cut_edit): the cut lies where it was cut and follows a
 * drag; done saves the picture and opens the editor on the photo with the cut where it lies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {

    /** The cut of a photo of the given cut type, landed on the cutout edit page with its editor. */
    public static CutoutEditActivity openEditPage(int type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        File photo = CutoutEditActivityTest.makePhoto(app);
        android.net.Uri link = UriRouter.INSTANCE.createUri("cut_edit").buildUpon()
                .appendQueryParameter(CutoutEditActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath())
                .appendQueryParameter(CutoutEditActivity.EXTRA_MODE, String.valueOf(type))
                .build();
        Intent intent = UriRouter.INSTANCE.resolveIntent(app, new Intent(Intent.ACTION_VIEW, link));
        CutoutEditActivity activity = Robolectric.buildActivity(CutoutEditActivity.class, intent).setup().get();
        if (type != CutoutEditActivity.TYPE_AUTO) {
            // Other types show the brush first: the automatic cut is confirmed with the cut button.
            CutoutEditActivityTest.waitFor(() -> activity.page.graffitiView != null && activity.page.graffitiView.isReady()
                    && !activity.page.isInitial, "the automatic cut");
            SystemClock.sleep(600);
            activity.findViewById(R.id.ab9).performClick();
        }
        CutoutEditActivityTest.waitFor(() -> activity.editor != null
                && activity.editPage.stickerEditView.getLayersList().size() == 1, "the cut on the cutout edit page");
        return activity;
    }

    @Test
    public void theCutIsDraggedAndDoneHandsItOnWhereItLies() throws Exception {
        CutoutEditActivity activity = openEditPage(CutoutEditActivity.TYPE_AUTO);
        StickerBackgroundView2 canvas = activity.editPage.stickerEditView;
        BaseLayer cut = canvas.getLayersList().get(0);
        assertSame(cut, canvas.getHandingLayer());
        // The bar follows the canvas: nothing to redo (dimmed), a picture to save (done).
        View redo = activity.editPage.rootView.findViewById(R.id.aii);
        assertFalse(redo.isEnabled());
        assertEquals(0.3f, redo.getAlpha(), 0.01f);
        assertTrue(activity.editPage.rootView.findViewById(R.id.amp).isEnabled());

        // On the photo, the cut covers the block it was cut from (x 80..159, y 100..219).
        Matrix toPhoto = new Matrix();
        assertTrue(canvas.getImageMatrix().invert(toPhoto));
        RectF place = cut.getBounds();
        toPhoto.mapRect(place);
        assertEquals(80, place.left, 1f);
        assertEquals(100, place.top, 1f);
        assertEquals(160, place.right, 1f);
        assertEquals(220, place.bottom, 1f);

        // A drag of 30 by 20 pixels on the canvas moves the cut by as much.
        View view = (View) canvas.getStickerView();
        float[] c0 = cut.getCenter();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c0[0], c0[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, c0[0] + 15, c0[1] + 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, c0[0] + 30, c0[1] + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, c0[0] + 30, c0[1] + 20, 0));
        float[] c1 = cut.getCenter();
        assertEquals(c0[0] + 30, c1[0], 0.5f);
        assertEquals(c0[1] + 20, c1[1], 0.5f);
        RectF moved = cut.getBounds();
        toPhoto.mapRect(moved);

        // Done saves the photo with its layer at the photo's size, and opens the editor on the
        // photo with the page's layers, at the photo's size, as its cutout: the cut at its new place.
        StickerEditor editor = activity.editor;
        activity.editPage.rootView.findViewById(R.id.amp).performClick();
        assertTrue(activity.isFinishing());
        assertNotNull(editor.storedPath);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(editor.storedPath, bounds);
        assertEquals(240, bounds.outWidth);
        assertEquals(320, bounds.outHeight);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.imagePath, next.getStringExtra(SnapEditActivity.EXTRA_IMAGE_PATH));
        Bitmap layers = BitmapFactory.decodeFile(next.getStringExtra(SnapEditActivity.EXTRA_CUTOUT_PATH));
        assertEquals(240, layers.getWidth());
        assertEquals(320, layers.getHeight());
        assertEquals(255, Color.alpha(layers.getPixel((int) moved.right - 3, (int) moved.bottom - 3)));
        assertEquals(0, Color.alpha(layers.getPixel(82, 102)));
    }

    /** Two pointers at the given x, y pairs, as the system hands a pinch on. */
    static MotionEvent pointers(long t, int action, float... xy) {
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
    public void aPinchOnTheCutScalesItAboutItsCentre() throws Exception {
        CutoutEditActivity activity = openEditPage(CutoutEditActivity.TYPE_AUTO);
        StickerBackgroundView2 canvas = activity.editPage.stickerEditView;
        BaseLayer cut = canvas.getLayersList().get(0);
        float scale0 = cut.getMatrixScale();
        float[] c = cut.getCenter();

        // Two fingers 40 pixels apart on the cut spread to 60: it grows 1.5 times about its centre.
        View view = (View) canvas.getStickerView();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_DOWN, c[0] - 20, c[1]));
        view.dispatchTouchEvent(pointers(t + 10, MotionEvent.ACTION_POINTER_DOWN | second, c[0] - 20, c[1], c[0] + 20, c[1]));
        view.dispatchTouchEvent(pointers(t + 30, MotionEvent.ACTION_MOVE, c[0] - 30, c[1], c[0] + 30, c[1]));
        view.dispatchTouchEvent(pointers(t + 50, MotionEvent.ACTION_POINTER_UP | second, c[0] - 30, c[1], c[0] + 30, c[1]));
        view.dispatchTouchEvent(pointers(t + 60, MotionEvent.ACTION_UP, c[0] - 30, c[1]));
        assertEquals(scale0 * 1.5f, cut.getMatrixScale(), 0.01f);
        float[] c1 = cut.getCenter();
        assertEquals(c[0], c1[0], 0.5f);
        assertEquals(c[1], c1[1], 0.5f);
    }

    @Test
    public void theScaleIconsDragOutwardsScalesTheCutAboutItsCentre() throws Exception {
        CutoutEditActivity activity = openEditPage(CutoutEditActivity.TYPE_AUTO);
        StickerBackgroundView2 canvas = activity.editPage.stickerEditView;
        BaseLayer cut = canvas.getLayersList().get(0);
        float scale0 = cut.getMatrixScale();
        float[] c = cut.getCenter();

        // A finger down 20 by 15 pixels off the cut's centre, moved straight out to 1.5 times that
        // distance and handed on by the scale and rotate icon: the cut grows 1.5 times about its
        // centre and does not turn.
        act view = (act) canvas.getStickerView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0] + 20, c[1] + 15, 0));
        view.dragHandler.onActionMove(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 22.5f, 0));
        assertEquals(scale0 * 1.5f, cut.getMatrixScale(), 0.01f);
        assertEquals(0f, cut.getMatrixRotation(), 0.5f);
        float[] c1 = cut.getCenter();
        assertEquals(c[0], c1[0], 0.5f);
        assertEquals(c[1], c1[1], 0.5f);
    }

    @Test
    public void backLeavesWithoutAPicture() throws Exception {
        CutoutEditActivity activity = openEditPage(CutoutEditActivity.TYPE_AUTO);
        activity.editPage.rootView.findViewById(R.id.dp).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertNull(activity.editor.storedPath);
    }
}
