package app.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture under the crop frame, moved by the user's fingers. */
@RunWith(RobolectricTestRunner.class)
public class GestureImageViewTest {

    /** A 100x100 picture in a 100x100 view: it fits pixel for pixel, its top left at 0,0. */
    private static GestureImageView laidOutView() {
        GestureImageView view = new GestureImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        return view;
    }

    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void aPictureDraggedOffTheCropFrameIsPutBackOverIt() {
        GestureImageView view = laidOutView();
        view.setCropRect(new RectF(10, 10, 90, 90));

        // dragged 30 to the right: the frame's left 20 pixels lie off the picture until the finger lifts
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 80, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 80, 50));

        // moved back just enough: the picture's left edge meets the frame's
        assertEquals(10f, view.getImageCorners()[0], 0.01f);
        assertEquals(0f, view.getImageCorners()[1], 0.01f);
    }

    @Test
    public void theFingerLeftAfterAPinchMovesThePictureFromWhereItIs() {
        GestureImageView view = laidOutView();

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 60, 50));
        // both fingers slide 10 to the left, the same distance apart: no scale
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 50, 50, 50));
        // the first finger lifts; the second, now at 50,50, drags on 5 to the right
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP, 30, 50, 50, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 55, 50));

        assertEquals(5f, view.getImageCorners()[0], 0.01f);
        assertEquals(0f, view.getImageCorners()[1], 0.01f);
    }
}
