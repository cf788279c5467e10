/*
 * Draws a rounded rectangle that pulses from its bounds size to a larger size and back, driven by
 * a 0-to-1 animator that reverses. onBoundsChange works out the full growth from the bounds, and
 * draw scales that growth by the current animated value. draw keeps the previous value to tell
 * growing from shrinking.
 */
package app.ui.loading2;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Rounded rectangle that grows and shrinks, with a larger fading copy while growing.
 */
public class PulseDrawable extends AnimatedDrawable {
    public final Paint paint;
    public float width;
    public float height;
    public float widthGrow;
    public float heightGrow;

    public final int cornerRadius;
    public final float widthRatio;
    public final float heightRatio;
    public float lastFraction;

    public PulseDrawable(float scaleX, float scaleY, int color, int radius, int duration) {
        // A factor below 1 falls back to 1.1 for width and 1.2 for height, so scaleX 1.5 gives
        // widthRatio 0.5 and scaleX 0.8 gives 0.1.
        widthRatio = (scaleX < 1.0F ? 1.1F : scaleX) - 1.0F;
        heightRatio = (scaleY < 1.0F ? 1.2F : scaleY) - 1.0F;
        cornerRadius = radius;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);

        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration((long) duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            float scale = (float) animator.getAnimatedValue();
            float currentWidth = scale * widthGrow;
            float currentHeight = scale * heightGrow;
            // Growth is split evenly on both sides around the canvas origin: with width 100 and
            // widthGrow 50 at value 1, x spans -25 to 125.
            float x = -currentWidth / 2.0F;
            float y = -currentHeight / 2.0F;
            paint.setAlpha(255);
            canvas.drawRoundRect(x, y, x + currentWidth + width, y + currentHeight + height, cornerRadius, cornerRadius, paint);
            // only while the animation is growing
            if (scale > lastFraction) {
                // Fades from fully opaque at value 0 to clear at value 1; value 0.5 gives alpha
                // 127.
                paint.setAlpha((int) (255.0F - 255.0F * scale));
                // The copy grows four times as much as the main rectangle.
                currentWidth *= 4.0F;
                currentHeight *= 4.0F;
                x = -currentWidth / 2.0F;
                y = -currentHeight / 2.0F;
                canvas.drawRoundRect(x, y, x + currentWidth + width, y + currentHeight + height, cornerRadius, cornerRadius, paint);
            }
            // Kept so the next frame can tell which way the value is moving.
            lastFraction = scale;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        width = bounds.right - bounds.left;
        height = bounds.bottom - bounds.top;
        widthGrow = width * widthRatio;
        heightGrow = height * heightRatio;
    }

}
