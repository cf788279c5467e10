/*
 * Lets horizontal drags reach child views instead of starting a pull-to-refresh. Each gesture
 * starting at ACTION_DOWN is judged once. After a move is seen as horizontal, isDragging keeps
 * interception off until ACTION_UP or ACTION_CANCEL.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动超过阈值时不拦截触摸事件，交给子视图处理
 */
public final class SwipeRefreshTouchLayout extends SwipeRefreshLayout {
    public float downX, downY;
    public int touchSlop;
    public boolean isDragging;

    public SwipeRefreshTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is in pixels scaled to screen density, like the event offsets it is compared
        // with.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a horizontal drag is recognized, no later move of the gesture is
                // intercepted.
                if (isDragging) {
                    return false;
                }
                float offsetY = ev.getY() - downY;
                float offsetX = ev.getX() - downX;
                float absOffsetY = Math.abs(offsetY);
                float absOffsetX = Math.abs(offsetX);
                // 横向偏移大于最小滑动距离(touchSlop)并且大于纵向偏移时，认为是横向拖动，不拦截
                if (absOffsetX > touchSlop && absOffsetX > absOffsetY) {
                    isDragging = true;
                    return false;
                }
            default:
                break;
        }
        // Any Exception from the parent's handling counts as no interception.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
