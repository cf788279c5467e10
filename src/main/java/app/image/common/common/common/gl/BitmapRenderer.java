package app.image.common.common.common.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.image.common.common.common.util.kit.ImageFilter;

/**
 * Draws a bitmap through a filter into an {@link OffscreenBuffer} of any size, placing it as its
 * scale type says.
 */
public final class BitmapRenderer {

    public enum ScaleType {
        /** Fills the target, cutting off what does not fit. */
        CENTER_CROP,
        /** Fits the whole bitmap inside the target. */
        CENTER_INSIDE,
        /** Stretches the bitmap to the target. */
        FIT_XY
    }

    private final ImageFilter filter;
    private Bitmap bitmap;
    private boolean recycleBitmap;
    private ScaleType scaleType = ScaleType.FIT_XY;

    public BitmapRenderer(ImageFilter filter) {
        this.filter = filter;
    }

    public ImageFilter getFilter() {
        return filter;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** The bitmap to draw; with recycle the renderer recycles it when destroyed. */
    public void setBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
        this.recycleBitmap = recycle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The bitmap placed in a width x height picture, not yet filtered. */
    Bitmap place(int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix matrix = new Matrix();
        float sx = (float) width / bitmap.getWidth();
        float sy = (float) height / bitmap.getHeight();
        switch (scaleType) {
            case CENTER_CROP: {
                float s = Math.max(sx, sy);
                matrix.setScale(s, s);
                matrix.postTranslate((width - bitmap.getWidth() * s) / 2f, (height - bitmap.getHeight() * s) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(sx, sy);
                matrix.setScale(s, s);
                matrix.postTranslate((width - bitmap.getWidth() * s) / 2f, (height - bitmap.getHeight() * s) / 2f);
                break;
            }
            default:
                matrix.setScale(sx, sy);
        }
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public void destroy() {
        if (recycleBitmap && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
