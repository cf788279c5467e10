/*
 * RecyclerView that decides whether to take over a touch gesture by comparing the gesture's
 * direction with what its layout manager can scroll. The constructor registers a
 * ScrollStateListener that is given this view. isScrolling is written only through the static
 * setScrolling.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.cutout.dialog.ScrollStateListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 触摸事件拦截的RecyclerView
 * 用于处理列表滚动时的触摸事件冲突
 */
public final class TouchInterceptRecyclerView extends RecyclerView {
    /**
     * Position of the last ACTION_DOWN. It is not updated during moves, so direction is always
     * measured from where the touch started.
     */
    public float lastX;
    public float lastY;
    public boolean isScrolling;

    public TouchInterceptRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        addOnScrollListener(new ScrollStateListener(this));
    }

    public static final void setScrolling(TouchInterceptRecyclerView touchInterceptRecyclerView, boolean z) {
        touchInterceptRecyclerView.isScrolling = z;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        LayoutManager layoutManager = getLayoutManager();
        // Without a layout manager, direction cannot be checked, so the default behavior is used.
        // Exceptions from it are swallowed and reported as no interception.
        if (layoutManager == null) {
            try {
                return super.onInterceptTouchEvent(motionEvent);
            } catch (Exception unused) {
                return false;
            }
        } else {
            int actionMasked = motionEvent.getActionMasked();
            boolean z = true;
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action keeps z true and goes to the
            // default handling.
            if (actionMasked != 0) {
                if (actionMasked == 2) {
                    float f = Math.abs(motionEvent.getX() - lastX);
                    // For example, a down at (100,100) and a move to (110,140) give dy 40 > dx 10,
                    // so vertical scrollability decides. A tie counts as horizontal.
                    if (Math.abs(motionEvent.getY() - lastY) > f) {
                        z = layoutManager.canScrollVertically();
                    } else {
                        z = layoutManager.canScrollHorizontally();
                    }
                }
            } else {
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                // If a scroll is still in progress on a new down, the default handling receives a
                // copy whose action is changed to ACTION_UP (1) instead of the real down event.
                if (isScrolling) {
                    MotionEvent obtain = MotionEvent.obtain(motionEvent);
                    obtain.setAction(1);
                    try {
                        return super.onInterceptTouchEvent(obtain);
                    } catch (Exception unused2) {
                        return false;
                    }
                }
            }
            // When the layout manager cannot scroll in the gesture's main direction, z is false
            // and the event is not intercepted, so children keep receiving it.
            if (z) {
                try {
                    return super.onInterceptTouchEvent(motionEvent);
                } catch (Exception unused3) {
                }
            }
            return false;
        }
    }
}
