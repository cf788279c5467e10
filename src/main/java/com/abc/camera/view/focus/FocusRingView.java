package com.abc.camera.view.focus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring shown where the user tapped to focus: it shrinks onto the point and fades out.
 */
public final class FocusRingView extends View {
    /** Mode 0: a white ring; mode 1: a yellow ring, as on the camera page. */
    private int uiMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;
    private float alpha;
    private ValueAnimator animator;

    public FocusRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setUIMode(0);
    }

    public void setUIMode(int mode) {
        uiMode = mode;
        paint.setColor(mode == 1 ? 0xFFFFD34E : 0xFFFFFFFF);
        invalidate();
    }

    public int getUIMode() {
        return uiMode;
    }

    /** Shows the ring at x, y (view coordinates); mode 0 is a normal focus. */
    public void show(float x, float y, int mode) {
        centerX = x;
        centerY = y;
        float density = getResources().getDisplayMetrics().density;
        final float start = 48 * density;
        final float end = 32 * density;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800L);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            radius = f < 0.3f ? start + (end - start) * (f / 0.3f) : end;
            alpha = f < 0.7f ? 1f : 1f - (f - 0.7f) / 0.3f;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alpha <= 0f || radius <= 0f) {
            return;
        }
        paint.setAlpha((int) (255 * alpha));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
