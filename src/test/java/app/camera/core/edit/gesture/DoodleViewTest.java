package app.camera.core.edit.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.camera.core.edit.cutout.util.DoodleMaskCache;

/** The doodle view: its undo steps keep the mask of their moment, its strokes follow the finger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A new bitmap set right after a stroke is cached does not end up in, or break, that step. */
    @Test
    public void aCachedStepKeepsTheMaskOfItsMomentWhenANewBitmapFollows() {
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(filled(Color.RED));
        view.cacheMask();
        view.setImageBitmap(filled(Color.BLUE));

        assertEquals(1, view.lastSavedMaskIndex);
        Bitmap step = DoodleMaskCache.getInstance().get("mask_cache_temp" + view.maskIndex);
        assertNotNull(step);
        assertEquals(Color.RED, step.getPixel(4, 4));
    }

    /** A view of 200 by 400 pixels showing an 8 by 8 picture. */
    private static DoodleView laidOut() {
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(filled(Color.WHITE));
        view.layout(0, 0, 200, 400);
        return view;
    }

    /** While the guide lines show, a redraw in mid-stroke leaves the stroke going on from the finger. */
    @Test
    public void aStrokeDrawnWhileTheGuideLinesShowGoesOnFromTheFinger() {
        DoodleView view = laidOut();
        view.setPen(DoodleView.Pen.HAND);
        view.setDashLineShowState(true);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 70, 0));
        view.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 90, 100, 0));

        assertEquals(60, view.prevX, 0f);
        assertEquals(70, view.prevY, 0f);
    }

    /** Zoomed in and reset, the brush is as wide on screen as before the zoom. */
    @Test
    public void aZoomResetGivesTheBrushItsWidthBack() {
        DoodleView view = laidOut();
        float width = view.getPaintSize();
        view.setScale(2f);
        view.resetZoom();

        assertEquals(width, view.getPaintSize(), 0.001f);
    }
}
