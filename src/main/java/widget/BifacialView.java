package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A before/after preview of a trick: two halves (the photo as it is, and as the trick makes it,
 * in the trick's colour) parted by a line that sweeps across while it plays; the trick's label is
 * written on the "after" side.
 */
public class BifacialView extends View {
    private final Paint before = new Paint();
    private final Paint after = new Paint();
    private final Paint line = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float split = 0.5f;
    private boolean playing;
    public String type = "";
    public String label = "";

    public BifacialView(Context context) {
        this(context, null);
    }

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        before.setColor(0xFFBDBDBD);
        after.setColor(0xFFFF8A65);
        line.setColor(Color.WHITE);
        line.setStrokeWidth(4f);
        text.setColor(Color.WHITE);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the trick of that type at that size. */
    public void setSize(String type, String label, int width, int height) {
        this.type = type == null ? "" : type;
        this.label = label == null ? "" : label;
        after.setColor(0xFF000000 | (this.type.hashCode() & 0x00FFFFFF) | 0x00404040);
        if (getLayoutParams() != null && width > 0 && height > 0) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
        }
        invalidate();
    }

    /** Starts the sweep of the dividing line. */
    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0.1f, 0.9f);
        animator.setDuration(1500);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            split = (float) a.getAnimatedValue();
            invalidate();
        });
        playing = true;
        animator.start();
    }

    /** Pauses (false) or resumes (true) the sweep. */
    public void setPlaying(boolean play) {
        if (animator == null) {
            playing = false;
            return;
        }
        if (play) {
            animator.resume();
        } else {
            animator.pause();
        }
        playing = play;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() * split;
        canvas.drawRect(0, 0, x, getHeight(), before);
        canvas.drawRect(x, 0, getWidth(), getHeight(), after);
        canvas.drawLine(x, 0, x, getHeight(), line);
        canvas.drawText(label, x + 16, getHeight() - 24, text);
    }
}
