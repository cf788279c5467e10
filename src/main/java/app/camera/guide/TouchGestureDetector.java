package app.camera.guide;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.mmxjandroid.txcameracts.R;

/**
 * Turns raw touch events into tap, swipe, drag and pinch callbacks; a gesture runs from
 * ACTION_DOWN until the state reaches swipe-end or the finger lifts.
 */
public class TouchGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    public interface TouchCallback {
        boolean onInterceptTouch(MotionEvent event);

        void onTouchStart();

        void onGesture(int state, ScaleGestureDetector detector);

        void onSingleTap(int x, int y);

        void onSwipe(int direction);

        void onDrag(float dx, float dy);
    }

    private static final int GESTURE_STATE_NONE = 0;
    private static final int GESTURE_STATE_MULTI_TOUCH = 1;
    private static final int GESTURE_STATE_SWIPE = 2;
    private static final int GESTURE_STATE_SWIPE_END = 3;

    /**
     * Static, so the latest instance's tap timeout is shared by all instances.
     */
    public static int tapTimeout = 0;
    public int touchSlop = 0;

    public TouchCallback listener = null;
    public ScaleGestureDetector scaleDetector;

    public MotionEvent downEvent, lastEvent, currentEvent;
    public int gestureState = GESTURE_STATE_NONE;

    public TouchGestureDetector(Context context, TouchCallback callback) {
        this.listener = callback;
        touchSlop = (int) context.getResources().getDimension(R.dimen.oa);
        tapTimeout = ViewConfiguration.getTapTimeout();
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureState = GESTURE_STATE_NONE;
    }

    public boolean onTouch(MotionEvent event) {
        currentEvent = event;
        // With no callback every event is consumed and ignored.
        if (listener == null) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onTouchStart();
        }
        // The start callback runs before interception, so it fires even for gestures the callback
        // then takes over.
        if (listener.onInterceptTouch(event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureState = GESTURE_STATE_NONE;
            downEvent = MotionEvent.obtain(event);
            scaleDetector.onTouchEvent(event);
        } else {
            // After a pinch ends, the rest of the gesture is refused until the next ACTION_DOWN.
            if (gestureState == GESTURE_STATE_SWIPE_END) {
                return false;
            }
            if (gestureState == GESTURE_STATE_MULTI_TOUCH) {
                scaleDetector.onTouchEvent(event);
                // Pinch ends only when a pointer lifts and the detector has stopped scaling.
                if (!scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
                    gestureState = GESTURE_STATE_SWIPE_END;
                    onScaleEnd(scaleDetector);
                }
                return true;
            } else {
                // No down event was recorded, which happens when ACTION_DOWN was intercepted, so
                // later events are swallowed.
                if (downEvent == null) {
                    return true;
                }
                if (MotionEvent.ACTION_POINTER_DOWN == event.getActionMasked()) {
                    scaleDetector.onTouchEvent(event);
                    onScaleBegin(scaleDetector);
                } else if (gestureState == GESTURE_STATE_MULTI_TOUCH && !scaleDetector.isInProgress() && MotionEvent.ACTION_POINTER_UP == event.getActionMasked()) {
                    scaleDetector.onTouchEvent(event);
                    onScaleEnd(scaleDetector);
                } else if (MotionEvent.ACTION_MOVE == event.getActionMasked()) {
                    // Drag deltas use the previous event, while swipe distance is measured from
                    // the down event, which is reset after each swipe so a long move can report
                    // several swipes.
                    listener.onDrag(event.getX() - lastEvent.getX(), event.getY() - lastEvent.getY());
                    if (Math.abs(event.getX() - downEvent.getX()) > touchSlop || Math.abs(event.getY() - downEvent.getY()) > touchSlop) {
                        int direction = getSwipeDirection(event);
                        listener.onSwipe(direction);
                        // Stores a copy of the event as the new reference point.
                        downEvent = MotionEvent.obtain(event);
                        gestureState = GESTURE_STATE_SWIPE;
                    }
                } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
                    // A tap needs a quick release with no swipe or pinch; a slow release or a
                    // release after swiping resets the state and returns false.
                    if (event.getEventTime() - downEvent.getEventTime() < tapTimeout && gestureState == GESTURE_STATE_NONE) {
                        listener.onSingleTap((int) downEvent.getX(), (int) downEvent.getY());
                        return true;
                    } else {
                        gestureState = GESTURE_STATE_NONE;
                        return false;
                    }
                }
            }
        }
        // Copied because the system reuses the passed event; the copies are not recycled here.
        lastEvent = MotionEvent.obtain(event);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        listener.onGesture(GESTURE_STATE_MULTI_TOUCH, detector);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (gestureState != GESTURE_STATE_MULTI_TOUCH) {
            gestureState = GESTURE_STATE_MULTI_TOUCH;
        }
        // Begin and end are reported as states 0 and 2 only outside ACTION_MOVE, so the detector's
        // own callbacks during moves do not report them twice.
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            listener.onGesture(0, detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (currentEvent.getActionMasked() != MotionEvent.ACTION_MOVE) {
            listener.onGesture(2, detector);
        }
    }

    // 0: left, 1: right, 2: up, 3: down
    public final int getSwipeDirection(MotionEvent event) {
        // Deltas run from the down point to the current point, so dx < 0 means the finger moved
        // right; ties between axes count as vertical.
        float dx = downEvent.getX() - event.getX();
        float dy = downEvent.getY() - event.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx < 0) {
                return 1;
            } else {
                return 0;
            }
        }

        if (dy < 0) {
            return 3;
        } else {
            return 2;
        }
    }


}
