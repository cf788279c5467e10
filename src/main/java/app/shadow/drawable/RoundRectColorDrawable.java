package app.shadow.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundRectColorDrawable extends ShadowDrawableBase {
    public final Drawable drawable;
    public @ColorInt
    int color;
    public int fixedWidth, fixedHeight;

    public Paint paint;

    /**
     * Construct a RoundRectColorDrawable
     *
     * @param color  The background color for this drawable
     */
    public RoundRectColorDrawable(@ColorInt int color) {
        this(null, color);
    }

    public RoundRectColorDrawable(Drawable drawable, @ColorInt int color) {
        this.drawable = drawable;
        setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shadowSize > 0) {
            canvas.drawRoundRect(drawRect, shadowSize, shadowSize, paint);
        } else {
            canvas.drawColor(color);
        }

        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (drawable != null) {
            int w = fixedWidth > 0 ? fixedWidth : drawable.getIntrinsicWidth();
            int h = fixedHeight > 0  ? fixedHeight : drawable.getIntrinsicHeight();
            int w2 = bounds.width() , h2 = bounds.height();

            if (w < w2 && h < h2) {
                int offsetX = (w2 - w) / 2;
                int offsetY = (h2 - h) / 2;

                drawable.setBounds(
                    bounds.left + offsetX,
                    bounds.top + offsetY,
                    bounds.right - offsetX,
                    bounds.bottom - offsetY
                );
            }
        }
    }

    public RoundRectColorDrawable applyShadow(int shadowSize, int position) {
        super.setShadowSizeAndPosition(shadowSize, position);

        if (paint == null && shadowSize > 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        }

        return this;
    }

    @Override
    public ShadowDrawableBase setShadowSizeAndPosition(int shadowSize, int position) {
        return applyShadow(shadowSize, position);
    }

    /**
     * @param color  The new color for this drawable
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
        if (paint != null) paint.setColor(color);
        invalidateSelf();
    }
}
