package app.ui.editor.widget.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.ads.camera.module.util.FloatPairListener;
import app.ads.camera.module.util.TransformListener;

/**
 * Pinch zoom and drag of the sticker canvas's image: the base matrix fits the drawable into the
 * view by the scale type, the user's zoom and pan are kept apart and both make the image matrix.
 */
public class ImageAttacher {
    public final ImageView imageView;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public boolean zoomable = true;
    public boolean eraseMode;
    public int pointerCount;
    public FloatPairListener dragListener;
    public TransformListener scaleListener;
    public final ScaleGestureDetector scaleDetector;
    public float lastX, lastY;

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                if (scaleListener != null) {
                    scaleListener.onTransform(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    public void setPointerCount(int count) {
        pointerCount = count;
    }

    /** Zooms with two fingers and pans with the pointers' centre; a drag is reported to the drag listener. */
    public boolean handleTouch(MotionEvent event) {
        if (!zoomable) return false;
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int n = event.getPointerCount();
        for (int i = 0; i < n; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= n;
        y /= n;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && n == pointerCount) {
            float dx = x - lastX, dy = y - lastY;
            suppMatrix.postTranslate(dx, dy);
            apply();
            if (dragListener != null) dragListener.onOffsetChanged(dx, dy);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public void setEraseMode(boolean eraseMode) {
        this.eraseMode = eraseMode;
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX) return;
        this.scaleType = scaleType;
        update();
    }

    public void setViewDragListener(FloatPairListener listener) {
        dragListener = listener;
    }

    public void setOnScaleChangeListener(TransformListener listener) {
        scaleListener = listener;
    }

    /** Refits the image after a new drawable; returns that drawable. */
    public Drawable getPicture() {
        update();
        return imageView.getDrawable();
    }

    /** Refits the base matrix to the view and drops the user's zoom when zoom is off. */
    public void update() {
        if (!zoomable) suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                    imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
            Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                    : scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER;
            baseMatrix.setRectToRect(src, dst, fit);
        }
        apply();
    }

    public void apply() {
        imageView.setImageMatrix(getImageMatrix());
    }

    /** The matrix the image is drawn with: the fit, then the user's zoom and pan. */
    public Matrix getImageMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** The user's zoom and pan alone. */
    public Matrix getMatrix() {
        return suppMatrix;
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(displayRect);
        return displayRect;
    }
}
