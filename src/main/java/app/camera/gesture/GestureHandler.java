/*
 * Routes each touch event first to a scale detector and then, unless a pinch is under way, to a
 * tap, scroll and fling detector, with one adapter object receiving the callbacks of both. The
 * caller builds it with a GestureAdapter subclass and forwards every MotionEvent to onTouchEvent.
 * The returned flag is true when either detector reports the event as handled.
 */
package app.camera.gesture;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureHandler {
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public GestureHandler(Context context, GestureAdapter listener) {
        gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);

        scaleDetector = new ScaleGestureDetector(context, listener);
        // Quick scale is switched off where the API offers it (19 and up), so scaling comes only
        // from two-finger pinches.
        if (Build.VERSION.SDK_INT >= 19) scaleDetector.setQuickScaleEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        result = scaleDetector.onTouchEvent(event);
        // plain gestures are only handled while no scale gesture is running
        if (!scaleDetector.isInProgress()) result |= gestureDetector.onTouchEvent(event);
        return result;
    }

    /**
     * Gives false or empty defaults for every callback except onScroll, onScale and onScaleBegin,
     * which concrete subclasses must still implement.
     */
    public abstract static class GestureAdapter implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
            ScaleGestureDetector.OnScaleGestureListener {

        @Override public void onScaleEnd(ScaleGestureDetector detector) {}

        @Override public boolean onDown(MotionEvent e) { return false; }
        @Override public boolean onDoubleTap(MotionEvent e) {return false;}
        @Override public boolean onDoubleTapEvent(MotionEvent e) {return false;}
        @Override public boolean onSingleTapConfirmed(MotionEvent e) { return false; }
        @Override public boolean onSingleTapUp(MotionEvent e) { return false; }
        @Override public void onShowPress(MotionEvent e) { }
        @Override public void onLongPress(MotionEvent e) {}
        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }
    }
}
