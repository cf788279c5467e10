package app.feed.module.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/**
 * The first-visit hint laid over the first row of the home feed: a dimmed layer with a pulsing
 * "tap to try" text. The feed takes it away (onRecycle) once the user has moved on.
 */
public final class FeedGuideHintView extends LinearLayout {
    public final TextView hintView;
    public ObjectAnimator pulse;

    public FeedGuideHintView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        setClickable(false);
        hintView = new TextView(context);
        hintView.setText(R.string.start_feed_guide_hint);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(14f);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pulse == null) {
            pulse = ObjectAnimator.ofFloat(hintView, "alpha", 1f, 0.4f);
            pulse.setDuration(800L);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
        }
    }

    /** Stops the hint before it is taken off the row. */
    public void onRecycle() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        onRecycle();
        super.onDetachedFromWindow();
    }
}
