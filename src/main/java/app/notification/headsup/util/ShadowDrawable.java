package app.notification.headsup.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws {@code content} over its shadow: the same rounded outline in translucent black, moved by
 * {@code dx}, {@code dy}. The content is inset by the offsets so the shadow stays inside the bounds.
 */
public class ShadowDrawable extends Drawable {
    public final Drawable content;
    public final float radius;
    public final float dx;
    public final float dy;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowDrawable(Resources res, Drawable content, int radius, float dx, float dy) {
        this.content = content;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        shadowPaint.setColor(Color.argb(0x40, 0, 0, 0));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        content.setBounds(bounds.left, bounds.top, Math.round(bounds.right - dx), Math.round(bounds.bottom - dy));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect c = content.getBounds();
        canvas.drawRoundRect(new RectF(c.left + dx, c.top + dy, c.right + dx, c.bottom + dy), radius, radius, shadowPaint);
        content.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha / 4);
        content.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
