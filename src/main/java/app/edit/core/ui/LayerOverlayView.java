package app.edit.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.edit.core.engine.EditLayer;

/**
 * Shows the stickers and texts over the picture, which is drawn fitted into the view (as an
 * ImageView with fitCenter does), and lets them be moved with one finger and resized with two.
 * The last one touched (or added) is selected and framed.
 */
public class LayerOverlayView extends View {
    public final List<EditLayer> layers = new ArrayList<>();
    public EditLayer selected;
    public int pictureWidth;
    public int pictureHeight;
    public final RectF pictureRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;

    public LayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selected != null) {
                    selected.widthFraction = Math.max(0.05f, Math.min(2.0f, selected.widthFraction * detector.getScaleFactor()));
                    invalidate();
                }
                return true;
            }
        });
    }

    /** The size of the picture the layers lie on. */
    public void setPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
        updatePictureRect();
        invalidate();
    }

    public void addLayer(EditLayer layer) {
        layers.add(layer);
        selected = layer;
        invalidate();
    }

    public void removeLayer(EditLayer layer) {
        layers.remove(layer);
        if (selected == layer) {
            selected = null;
        }
        invalidate();
    }

    public List<EditLayer> getLayers() {
        return layers;
    }

    public final void updatePictureRect() {
        if (pictureWidth <= 0 || pictureHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            pictureRect.setEmpty();
            return;
        }
        float scale = Math.min((float) getWidth() / pictureWidth, (float) getHeight() / pictureHeight);
        float w = pictureWidth * scale;
        float h = pictureHeight * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        pictureRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePictureRect();
    }

    public Matrix screenMatrix(EditLayer layer) {
        Matrix matrix = layer.matrixFor(Math.round(pictureRect.width()), Math.round(pictureRect.height()));
        matrix.postTranslate(pictureRect.left, pictureRect.top);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pictureRect.isEmpty()) {
            return;
        }
        for (EditLayer layer : layers) {
            Matrix matrix = screenMatrix(layer);
            canvas.drawBitmap(layer.bitmap, matrix, paint);
            if (layer == selected) {
                RectF frame = new RectF(0, 0, layer.bitmap.getWidth(), layer.bitmap.getHeight());
                matrix.mapRect(frame);
                canvas.drawRect(frame, framePaint);
            }
        }
    }

    /** The topmost layer under the point, or null. */
    public EditLayer layerAt(float x, float y) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            EditLayer layer = layers.get(i);
            Matrix inverse = new Matrix();
            if (screenMatrix(layer).invert(inverse)) {
                float[] point = {x, y};
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[1] >= 0 && point[0] <= layer.bitmap.getWidth() && point[1] <= layer.bitmap.getHeight()) {
                    return layer;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layers.isEmpty() || pictureRect.isEmpty()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = layerAt(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return selected != null;
            case MotionEvent.ACTION_MOVE:
                if (selected != null && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    selected.cx += (event.getX() - lastX) / pictureRect.width();
                    selected.cy += (event.getY() - lastY) / pictureRect.height();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
