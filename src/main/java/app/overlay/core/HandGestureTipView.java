package app.overlay.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A moving tip laid over the window with a message, at the top (position 0) or the bottom of the
 * screen; it keeps the tag "HandGestureViewTag", by which it is found to stop it.
 */
public class HandGestureTipView extends FrameLayout {
    private final Activity activity;
    private final TextView messageView;
    private int position;
    private ObjectAnimator animator;

    HandGestureTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        messageView = new TextView(activity);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setBackgroundColor(0xCC000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setTag("HandGestureViewTag");
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position == 0 ? Gravity.TOP : Gravity.BOTTOM);
        int margin = (int) (96 * getResources().getDisplayMetrics().density);
        params.topMargin = position == 0 ? margin : 0;
        params.bottomMargin = position == 0 ? 0 : margin;
        decor.addView(this, params);
        animator = ObjectAnimator.ofFloat(messageView, "translationY", 0f, 12 * getResources().getDisplayMetrics().density);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(600);
        animator.start();
    }

    /** Stops the tip's motion and takes it off the window. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final HandGestureTipView tip;

        public Builder(Activity activity) {
            tip = new HandGestureTipView(activity);
        }

        public Builder setMessage(String message) {
            tip.messageView.setText(message);
            return this;
        }

        public Builder setPosition(int position) {
            tip.position = position;
            return this;
        }

        public HandGestureTipView build() {
            return tip;
        }
    }
}
