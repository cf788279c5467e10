/*
 * Renders this layout into a new Bitmap, using a 3:4 portrait size when the view has no laid-out
 * size. getBitmap first calls getWidthAndHeight to fill the shared width and height fields. It
 * then draws the view onto a canvas backed by the bitmap, and returns null when no size is found
 * or an Exception is thrown.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BitmapLayout extends ConstraintLayout {
    public int width = 0;
    public int height = 0;

    public BitmapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取视图宽高
     */
    private void getWidthAndHeight() {
        // If either side is 0, height becomes 4/3 of width, so a width of 1080 gives 1440, and
        // with no width the screen width is used.
        width = getRight() - getLeft();
        height = getBottom() - getTop();
        if (height == 0 || width == 0) {
            if (width > 0) {
                height = width * 4 / 3;
            } else {
                Context context = getContext();
                // Without a context, width stays at 0 or below, so getBitmap returns null.
                if (context == null) return;
                width = context.getResources().getDisplayMetrics().widthPixels;
                height = width * 4 / 3;
            }
        }
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            getWidthAndHeight();
            int width = this.width;
            int height = this.height;
            if (width > 0 && height > 0) {
                final boolean opaque = getDrawingCacheBackgroundColor() != 0 || isOpaque();
                final Bitmap.Config quality;
                // When a drawing-cache background color is set or the view is opaque, no alpha is
                // needed, so the 16-bit RGB_565 format is used.
                if (opaque) {
                    quality = Bitmap.Config.RGB_565;
                } else {
                    getDrawingCacheQuality();
                    quality = Bitmap.Config.ARGB_8888;
                }
                bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(),
                    width, height, quality);
                bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
                boolean clear = getDrawingCacheBackgroundColor() != 0;
                Canvas canvas = new Canvas(bitmap);
                if (clear) {
                    bitmap.eraseColor(getDrawingCacheBackgroundColor());
                }
                computeScroll();
                final int restoreCount = canvas.save();
                // Shifting by the negative scroll offset puts the visible content at the bitmap's
                // origin, and restoreToCount undoes the shift.
                canvas.translate(-getScrollX(), -getScrollY());
                draw(canvas);
                canvas.restoreToCount(restoreCount);
                canvas.setBitmap(null);
            }
        } catch (Exception ignored) { }
        return bitmap;
    }
}
