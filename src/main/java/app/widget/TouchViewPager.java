package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of zoomable photos: a horizontal drag turns the page only when the photo under the
 * finger is at its edge in that direction (or not zoomed), otherwise the photo pans.
 */
public final class TouchViewPager extends ViewPager {

    /** Which edges of its photo the current page shows. */
    public enum TouchZone {
        NONE,
        LEFT,
        RIGHT,
        BOTH
    }

    /** Tells the pager which edges of the current photo are showing at a touch point. */
    public interface TouchZoneListener {
        TouchZone getTouchZone(float x, float y);
    }

    private TouchZoneListener listener;
    private float downX;

    public TouchViewPager(Context context) {
        super(context);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(TouchZoneListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener == null) {
            return safeIntercept(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                safeIntercept(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1) {
                    return false;
                }
                float dx = ev.getX() - downX;
                TouchZone zone = listener.getTouchZone(ev.getX(), ev.getY());
                boolean canPage = zone == TouchZone.BOTH
                        || (zone == TouchZone.LEFT && dx > 0)
                        || (zone == TouchZone.RIGHT && dx < 0);
                return canPage && safeIntercept(ev);
            default:
                return safeIntercept(ev);
        }
    }

    private boolean safeIntercept(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A pointer index can go stale while a pinch ends; the event is then not taken.
            return false;
        }
    }
}
