/*
 * Draws a loading indicator: a faint expanding circle behind a square image that alternates
 * between two bitmaps. The animator restarts from 0 to 1 every second, and draw uses its value for
 * the circle's radius and alpha, with a wall-clock timer for the image swap. onBoundsChange fits
 * the largest centred square inside the bounds and rebuilds both bitmap shaders to fill it.
 */
package app.ui.loading2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import common.resources.app.R;

/**
 * 水面波纹
 */
public class RippleLoadingDrawable extends AnimatedDrawable {
    public final Paint shaderPaint;
    public final Paint ringPaint;
    public static final int DEFAULT_COLOR = Color.rgb(0, 154, 255);
    /**
     * Static, so each new instance overwrites the value that all instances use.
     */
    public static int maxRadius;

    public final Bitmap bitmap1;
    public final Bitmap bitmap2;
    public int centerX;
    public int centerY;
    public Rect squareRect;
    public BitmapShader bitmap1Shader;
    public BitmapShader bitmap2Shader;
    public boolean showFirst;
    public long lastToggleTime;

    public RippleLoadingDrawable(Context context) {
        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.gifbutton_blue1);
        bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.gifbutton_blue2);
        maxRadius = LoadingDensityUtils.dpToPx(context, 40.0F);
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setColor(DEFAULT_COLOR);

        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            float scale = (float) animator.getAnimatedValue();
            // Alpha falls from 26 at value 0 to 13 at value 1.
            ringPaint.setAlpha((int) (26.0F - 13.0F * scale));
            float values = maxRadius * scale;
            // The radius is half the bounds height plus up to maxRadius: height 200 and maxRadius
            // 120 give radii from 100 to 220.
            canvas.drawCircle(centerX, centerY, values + centerY, ringPaint);
            ringPaint.setAlpha(255);
            // swap the two bitmaps every 300 ms
            if (System.currentTimeMillis() - lastToggleTime > 300L) {
                showFirst = !showFirst;
                lastToggleTime = System.currentTimeMillis();
            }
            if (showFirst) {
                shaderPaint.setShader(bitmap1Shader);
            } else {
                shaderPaint.setShader(bitmap2Shader);
            }
            canvas.drawRect(squareRect, shaderPaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        squareRect = bounds;

        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        centerX = width >> 1;
        centerY = height >> 1;
        int min = Math.min(width, height);
        // Width 300 and height 200 give min 200, l 50 and t 0, so the square is (50, 0, 250, 200).
        int l = (width - min) >> 1;
        int t = (height - min) >> 1;
        squareRect = new Rect(l, t, l + min, t + min);
        // An empty size keeps the previous shaders, because a scaled bitmap needs a positive width
        // and height.
        if (min <= 0) {
            return;
        }

        Matrix matrix = new Matrix();
        // Shaders draw in canvas coordinates, so this translation lines up each scaled bitmap's
        // corner with the square's top-left.
        matrix.postTranslate(l, t);

        // Bitmaps are rescaled on every bounds change that is not empty.
        Bitmap scaledBitmap1 = Bitmap.createScaledBitmap(bitmap1, min, min, true);
        bitmap1Shader = new BitmapShader(scaledBitmap1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(bitmap2, min, min, true);
        bitmap2Shader = new BitmapShader(scaledBitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmap1Shader.setLocalMatrix(matrix);
        bitmap2Shader.setLocalMatrix(matrix);
    }

}
