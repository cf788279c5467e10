/*
 * Draws a filled triangle pointing one of four ways on a transparent background, in place of
 * ColorDrawable's plain fill. The path is rebuilt from the bounds' width and height on every
 * bounds change, or built on the first draw if none exists yet, and draw reuses it. Colour, alpha
 * and filter calls go to the shared Paint rather than to ColorDrawable's own state, and getOpacity
 * reads that Paint.
 */
package app.image.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TriangleDrawable extends ColorDrawable {
    @ColorInt
    public final int backgroundColor = Color.TRANSPARENT;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Value 0 points the apex left, 1 up, 2 right and 3 down; any other value leaves an empty
     * path, so nothing is drawn.
     */
    public final int direction;
    public Path path;
    public TriangleDrawable(@ColorInt int color, int direction) {
        super();
        paint.setColor(color);
        this.direction = direction;
    }





    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // Builds the path here when draw runs before any bounds change has happened.
        if (null == path)
            updatePath(getBounds());
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift leaves the alpha byte as 0 to 255. For example, 0x80FF0000 gives 128,
        // which falls through to TRANSLUCENT.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);

        updatePath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
    /**
     * Points are measured from 0,0, not from bounds.left and top. Integer halving rounds odd sizes
     * down, so height 9 puts the side apex at y 4.
     */
    public final synchronized void updatePath(Rect bounds) {
        path = new Path();

        switch (direction) {
            case 0:
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());

                break;
            case 1:
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());

                path.lineTo(0, bounds.height());

                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());

                path.lineTo(0, 0);

                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);

                path.lineTo(0, 0);
                break;

            default:
                break;
        }
        path.close();
    }
}
