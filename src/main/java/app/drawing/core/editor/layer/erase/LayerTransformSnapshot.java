package app.drawing.core.editor.layer.erase;

import android.graphics.PointF;
import android.graphics.RectF;

import app.drawing.erase.BaseLayer;

/**
 * Snapshot of a layer's mapped bounds center, scale and rotation.
 */
public class LayerTransformSnapshot {
    public PointF center = new PointF();
    public RectF bounds = new RectF();
    public float scaleX;
    public float scaleY;
    public float rotation;

    public float getScaleX() {
        return scaleX;
    }

    public PointF getCenter() {
        return center;
    }

    /**
     * Bounds start as the layer's unscaled size at the origin. The layer matrix maps them, so the
     * center is in canvas coordinates. A 100x50 layer with an identity matrix gives a center of
     * (50, 25).
     */
    public void apply(BaseLayer layer) {
        layer.prepare();
        bounds.top = 0;
        bounds.left = 0;
        bounds.right = layer.getWidth();
        bounds.bottom = layer.getHeight();
        layer.getMatrix().mapRect(bounds);
        this.center.set(bounds.centerX(), bounds.centerY());
        this.scaleX = layer.getScaleX();
        this.scaleY = layer.getScaleY();
        this.rotation = layer.getRotation();
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleY() {
        return scaleY;
    }
}
