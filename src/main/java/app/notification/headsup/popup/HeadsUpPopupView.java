/*
 * Shows a notification's RemoteViews as a floating popup window that the user can swipe away. It
 * overrides PopupView hooks to supply the content card, the enter and exit animators and the
 * window layout params. A ViewDragHelper driven by the inner DragCallback handles touch:
 * onInterceptTouchEvent and onTouchEvent feed it events, and computeScroll advances its settle
 * animation. On release the callback decides whether the card springs back or slides off, and it
 * dismisses the popup once the card comes to rest away from the origin. A tap outside the window
 * also hides it.
 */
package app.notification.headsup.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import app.ads.camera.module.StringDecryptor;

import app.notification.headsup.util.HeadsUpSizeUtil;

@SuppressLint("ViewConstructor")
public class HeadsUpPopupView extends PopupView implements DialogInterface.OnDismissListener {
    public final android.widget.RemoteViews views;
    public final ViewDragHelper beautyGroup;
    public DragStateListener stateListener;
    public Context context;
    public android.app.Notification notification;

    public HeadsUpPopupView(Context context, android.widget.RemoteViews views, android.app.Notification notification) {
        super(context);
        this.context = context;
        this.views = views;
        this.notification = notification;
        // A sensitivity of 0.5 makes ViewDragHelper use twice the system touch slop, so the finger
        // must move further before a drag starts.
        beautyGroup = ViewDragHelper.create(this, 0.5f, new DragCallback(context));
    }

    /**
     * Static accessor used by DragCallback to reach the helper of the enclosing popup.
     */
    public static ViewDragHelper beautyGroup(HeadsUpPopupView tracker) {
        return tracker.beautyGroup;
    }

    public static DragStateListener getStateListener(HeadsUpPopupView tracker) {
        return tracker.stateListener;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while a settle is still in progress, so a new frame is
        // requested until the card reaches its target.
        if (beautyGroup.continueSettling(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_OUTSIDE only arrives because createLayoutParams sets FLAG_WATCH_OUTSIDE_TOUCH, so
        // a touch anywhere outside the window hides the popup.
        if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            hidePopup();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(StringDecryptor.decrypt("KQ9YMR40Gn85AgAebjwDBQVO"), StringDecryptor.decrypt("DgR9MBkACVEwCScYVjg6CARdOhpJQxk2DA0GXDE="));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissPopup();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // On the end of a gesture the helper is reset and the event is not stolen from the card;
        // otherwise the helper decides whether a drag has begun.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beautyGroup.cancel();
            return false;
        }
        return beautyGroup.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        beautyGroup.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees
        // every move and up event.
        return true;
    }

    public void setStateDraggingListener(DragStateListener listener) {
        stateListener = listener;
    }

    public void clearStateListener() {
        if (stateListener != null) {
            stateListener = null;
        }
    }

    @Override
    public AnimatorSet createEnterAnimator() {
        // Enter animation: the card fades in while sliding from 40 px up and 40 px left into
        // place, over 400 ms with overshoot.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(animatedView, TRANSLATION_Y, -40, 0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(animatedView, TRANSLATION_X, -40, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animatedView, ALPHA, 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(translationY).with(translationX);
        animatorSet.setDuration(400L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        return animatorSet;
    }

    @Override
    public AnimatorSet createExitAnimator() {
        // Exit animation: the card fades out while moving 500 px to the right, accelerating over
        // 300 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animatedView, ALPHA, 1, 0);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(animatedView, TRANSLATION_X, 0, 500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(translationX);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public View createContentView() {
        final View remoteView = createRemoteView();
        // With no RemoteViews there is no content, and null is returned to the caller.
        if (null == remoteView) return null;
        FrameLayout content = new HeadsUpCardLayout(context);
        content.addView(remoteView);
        final PendingIntent contentIntent = notification.contentIntent;
        if (null != contentIntent) {
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure to send the intent is swallowed, and the popup is hidden either
                    // way.
                    try {
                        contentIntent.send();
                    } catch (Exception e) {
                    }
                    hidePopup();
                }
            });
        }
        return content;
    }

    @Override
    public void detachContent() {
        beautyGroup.abort();
    }

    public final View createRemoteView() {
        if (views != null) {
            // Inflates the RemoteViews with this popup as the parent.
            return views.apply(context, this);
        }
        return null;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = super.createLayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touch modal, so key input and touches outside go to the windows
        // behind, while outside touches are still reported for hiding.
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.systemUiVisibility = SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }

    public interface DragStateListener {
        void onDragStart();
    }

    public class DragCallback extends ViewDragHelper.Callback {
        /**
         * Release speed in pixels, from 200 dp, above which the card is flung off even if it was
         * not dragged far.
         */
        public final int dismissVelocity;
        // locked drag axis: true = horizontal, false = vertical, null = not decided yet
        public Boolean dragDirection;
        /**
         * Set on each move when the card is more than a quarter of the width or height away from
         * the origin, and read on release.
         */
        public boolean dismissReady;
        public Interpolator interpolator = new DecelerateInterpolator(2);

        public DragCallback(Context context) {
            this.dismissVelocity = HeadsUpSizeUtil.dpToPx(context, 200);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Whichever clamp the helper calls first after capture locks the axis, and the other
            // axis then stays at 0 for the rest of the drag.
            if (dragDirection != null && !dragDirection) return 0;
            dragDirection = true;
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragDirection != null && dragDirection) return 0;
            dragDirection = false;
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat movement past the slop on this axis as a drag.
            return getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Clears the axis lock so each new drag picks its own direction.
            dragDirection = null;
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View child = getChildAt(0);
            if (child == null) return;
            int top = child.getTop();
            int left = child.getLeft();
            // The listener is told when dragging begins, and also on any state change while the
            // card sits at the origin.
            if ((state == ViewDragHelper.STATE_DRAGGING || (top == 0 && left == 0))
                    && getStateListener(HeadsUpPopupView.this) != null) {
                getStateListener(HeadsUpPopupView.this).onDragStart();
            }
            // once settled away from the origin the popup is dismissed
            if (state == ViewDragHelper.STATE_IDLE) {
                // Dismisses the popup when the card rests off its vertical origin, or more than
                // 200 px sideways.
                if (top != 0 || Math.abs(left) > 200) dismissPopup();
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View child = getChildAt(0);
            if (child == null) return;
            // Fades the card by horizontal offset: with a width of 1000 and left 500, the input
            // 0.5 gives 1 - (1 - 0.5)^4 = 0.9375, so alpha is 0.0625.
            child.setAlpha(1 - interpolator.getInterpolation(1.0f * left / getMeasuredWidth()));
            dismissReady = Math.abs(left) > getMeasuredWidth() / 4 || Math.abs(top) > getMeasuredHeight() / 4;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Springs back to the origin only if the card moved little and the summed speed is
            // below dismissVelocity. For example, with a width of 1000 and left 200 (not past
            // 250), a slow release returns the card.
            if (!dismissReady && Math.abs(xvel) + Math.abs(yvel) < dismissVelocity) {
                beautyGroup(HeadsUpPopupView.this).settleCapturedViewAt(0, 0);
            } else {
                if (yvel < 0) {
                    beautyGroup(HeadsUpPopupView.this).settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
                }
                if (xvel > 0) {
                    beautyGroup(HeadsUpPopupView.this).settleCapturedViewAt(getMeasuredWidth(), 0);
                } else {
                    beautyGroup(HeadsUpPopupView.this).settleCapturedViewAt(-getMeasuredWidth(), 0);
                }
            }
            invalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child under the pointer can be captured and dragged.
            return true;
        }
    }
}
