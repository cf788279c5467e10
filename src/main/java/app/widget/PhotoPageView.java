package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo page that can be pinched to zoom (1x to 4x), panned while zoomed and double-tapped to
 * zoom in or back out.
 */
public final class PhotoPageView extends AppCompatImageView {

    /** Hears taps on the photo. */
    public interface Listener {
        void onPhotoTap(PhotoPageView view);
    }

    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable;
    private Listener listener;
    private Bitmap bitmap;

    public PhotoPageView(Context context) {
        this(context, null);
    }

    public PhotoPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onPhotoTap(PhotoPageView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1.01f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    clampTranslation();
                    applyMatrix();
                    return true;
                }
                return false;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomMatrix.reset();
            applyMatrix();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows bitmap fitted to the view, not zoomed. */
    public void displayBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        zoomMatrix.reset();
        fitBase();
    }

    /** Back to the photo fitted to the view, not zoomed. */
    public void resetView() {
        zoomMatrix.reset();
        fitBase();
    }

    /** Drops the photo. */
    public void recycle() {
        bitmap = null;
        setImageDrawable(null);
        zoomMatrix.reset();
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Whether the left edge of the photo shows, so a drag to the right may turn the page. */
    public boolean isLeftEdge(float x, float y) {
        if (!updateBounds()) {
            return true;
        }
        return bounds.left >= -1f;
    }

    /** Whether the right edge of the photo shows, so a drag to the left may turn the page. */
    public boolean isRightEdge(float x, float y) {
        if (!updateBounds()) {
            return true;
        }
        return bounds.right <= getWidth() + 1f;
    }

    private boolean updateBounds() {
        if (getDrawable() == null) {
            return false;
        }
        bounds.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    private void fitBase() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (!zoomable) {
            return;
        }
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        clampTranslation();
        applyMatrix();
    }

    private void clampTranslation() {
        if (getDrawable() == null) {
            return;
        }
        Matrix full = new Matrix(baseMatrix);
        full.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        full.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        if (getScaleType() != ScaleType.MATRIX && getDrawable() != null && getWidth() > 0) {
            setScaleType(ScaleType.MATRIX);
        }
        Matrix full = new Matrix(baseMatrix);
        full.postConcat(zoomMatrix);
        setImageMatrix(full);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
