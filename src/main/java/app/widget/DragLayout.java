package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The part of DragViewLayout that slides up and down: its content is offset downward by up to the
 * max drag distance. At that offset it is collapsed (state 0), at no offset expanded (state 1),
 * and while a finger moves it, dragging (state 2). A released drag settles on the nearer end.
 */
public class DragLayout extends FrameLayout {
    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_DRAGGING = 2;

    /** Hears the layout's state and, while it moves, its offset (px), progress (0 expanded .. 1 collapsed) and the animation time left. */
    public interface OnStateChangeListener {
        void onStateChanged(int state);

        default void onScrolled(int distance, float progress, int duration) {
            onPageScrolled(distance, progress, duration);
        }

        /** The same as onScrolled, under the name the photo panel hears it by. */
        default void onPageScrolled(int distance, float progress, int duration) {
            onStateScrolled(distance, progress, duration);
        }

        /** The same as onScrolled, under the name the cutout material pager hears it by. */
        default void onStateScrolled(int distance, float progress, int duration) {
        }
    }

    private final int touchSlop;
    private float maxTopDrag;
    private boolean dragEnable = true;
    private int state = STATE_COLLAPSED;
    private OnStateChangeListener listener;
    private ValueAnimator animator;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaxTopDrag(float maxTopDrag) {
        this.maxTopDrag = Math.max(0f, maxTopDrag);
    }

    public void setDragEnable(boolean enable) {
        this.dragEnable = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    /** Brings the content up from below the bottom to the collapsed place, after {@code delay} ms, over {@code duration} ms. */
    public void startAnimation(long delay, long duration) {
        if (duration <= 0) {
            restore();
            return;
        }
        setTranslationY(getHeight());
        animateTo(maxTopDrag, delay, duration, STATE_COLLAPSED);
    }

    /** Slides the content down to the collapsed place. */
    public void close() {
        animateTo(maxTopDrag, 0, 250, STATE_COLLAPSED);
    }

    /** Puts the content at the collapsed place at once. */
    public void restore() {
        cancelAnimation();
        setOffset(maxTopDrag, 0);
        setState(STATE_COLLAPSED);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downOffset = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downOffset = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                cancelAnimation();
                setState(STATE_DRAGGING);
                setOffset(downOffset + ev.getRawY() - downY, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean expand = getTranslationY() < maxTopDrag / 2f;
                animateTo(expand ? 0f : maxTopDrag, 0, 200, expand ? STATE_EXPANDED : STATE_COLLAPSED);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void animateTo(float target, long delay, long duration, int endState) {
        cancelAnimation();
        ValueAnimator a = ValueAnimator.ofFloat(getTranslationY(), target);
        a.setStartDelay(delay);
        a.setDuration(duration);
        a.addUpdateListener(v -> setOffset((float) v.getAnimatedValue(),
                (int) Math.max(0, duration - v.getCurrentPlayTime())));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setState(endState);
            }
        });
        animator = a;
        a.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void setOffset(float offset, int durationLeft) {
        float clamped = Math.max(0f, Math.min(Math.max(maxTopDrag, getTranslationY()), offset));
        setTranslationY(clamped);
        if (listener != null) {
            listener.onScrolled((int) clamped, maxTopDrag <= 0 ? 0f : Math.min(1f, clamped / maxTopDrag), durationLeft);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }
}
