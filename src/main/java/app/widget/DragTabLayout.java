/*
 * Tab strip that splits each touch gesture by direction: a move well off horizontal goes to the
 * tabs as usual, while a mostly vertical move past the touch slop becomes nested scroll offsets
 * for the scrolling parent. dispatchTouchEvent resets its gesture state on ACTION_DOWN. On each
 * move it checks canHorizontalDrag before shouldStartDrag. The NestedScrollingChildHelper is
 * created lazily and shared by the constructor, startDragScroll and the ACTION_UP handling.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.NestedScrollingChildHelper;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DragTabLayout extends TabLayout {
    public float lastTouchX;
    public float lastTouchY;
    public final int touchSlop;
    /**
     * Set by startDragScroll and cleared only on the next ACTION_DOWN; while true, every move goes
     * to the parent and the tabs see none of them.
     */
    public boolean dragging;
    /**
     * Latched by the first horizontal decision and kept until the next ACTION_DOWN, so later moves
     * stay with the tabs even if they turn vertical.
     */
    public boolean horizontalDrag;
    public static final boolean DEBUG = false;

    // Default-arguments constructor: bit 2 of mask defaults attrs, bit 4 defaults defStyleAttr.
    public DragTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final NestedScrollingChildHelper getScrollingChildHelper() {
        if (this.scrollingChildHelper == null) {
            this.scrollingChildHelper = new NestedScrollingChildHelper(this);
        }
        return this.scrollingChildHelper;
    }

    private final void setNestedScrollingEnable(boolean enabled) {
        this.getScrollingChildHelper().setNestedScrollingEnabled(enabled);
    }

    // Horizontal drags go to the tabs, vertical drags are passed to the nested scrolling parent.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = ev.getX();
                this.lastTouchY = ev.getY();
                this.dragging = false;
                this.horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the ACTION_DOWN point until a vertical drag starts,
                // then from the last dispatched position.
                float dy = ev.getY() - this.lastTouchY;
                float dx = ev.getX() - this.lastTouchX;
                if (this.canHorizontalDrag(dy, dx)) {
                    if (DEBUG) {
                        Log.d("DragTabLayout", "canHorizontalDrag");
                    }

                    this.horizontalDrag = true;
                    super.dispatchTouchEvent(ev);
                    // The move has already gone to the tabs through super; returning false reports
                    // it as not handled here.
                    return false;
                }

                if (this.shouldStartDrag(dy, dx)) {
                    // Called on every move once dragging, each time dispatching the offset since
                    // the last dispatched position.
                    this.startDragScroll((int)dy);
                    // Only the whole pixels sent are added, so a fraction carries over: a dy of
                    // 12.7 sends 12 and leaves 0.7 toward the next move.
                    this.lastTouchY += (int)dy;
                }

                // Moves that pass neither test are not passed to super, so the tabs never see
                // small, undecided moves.
                return this.dragging;
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    this.getScrollingChildHelper().stopNestedScroll(0);
                    // The tabs get a cancel rather than the up, so a vertical drag that began on a
                    // tab doesn't select it; the copy is recycled once dispatched.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            default:
                return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public final boolean canHorizontalDrag(float dy, float dx) {
        if (this.dragging) {
            return false;
        }

        // Horizontal only past the slop and when the x offset is more than twice the y offset:
        // with a slop of 8, dx 20 and dy 9 qualifies (10 > 9), but dx 20 and dy 11 doesn't.
        boolean pastSlop = Math.abs(dx) > this.touchSlop && Math.abs(dx) * 0.5F > Math.abs(dy);
        return this.horizontalDrag || pastSlop;
    }

    public final boolean beginNestedScroll(int axes, int type) {
        return this.getScrollingChildHelper().startNestedScroll(axes, type);
    }

    public final void startDragScroll(int dy) {
        // Axis 2 is the vertical scroll axis and type 0 a touch scroll; the offset is sent as
        // wholly unconsumed and negated, so a finger moving down 30 px reports -30.
        this.beginNestedScroll(2, 0);
        this.dispatchNestedScrollDelta(0, 0, 0, -dy, null, 0);
        this.dragging = true;
    }

    public final boolean shouldStartDrag(float dy, float dx) {
        return this.dragging || Math.abs(dy) > this.touchSlop && Math.abs(dy) > Math.abs(dx);
    }

    public final boolean dispatchNestedScrollDelta(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return this.getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    public DragTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DragTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        this.setNestedScrollingEnable(true);
        this.setTabRippleColor(null);
    }

    public NestedScrollingChildHelper scrollingChildHelper;
}
