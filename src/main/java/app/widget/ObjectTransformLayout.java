package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.edit.core.engine.ImageOps;
import app.graphics.transform.geometry.Point2;
import app.render.bitmap.BitmapListener;
import app.sticker.layer.RegionListener;
import app.ui.model.EffectParams;

/**
 * The photo editor's stage: shows the picture fitted into the view and the sticker layers placed
 * on it. Layer matrices map a layer's content into picture pixels, so the stage can be flattened
 * into a picture of the same size. In touch mode 0 a touch selects the top layer under it, one
 * finger moves it, two fingers scale and rotate it, and the corner handle (with icons on) deletes
 * it; in touch mode 1 the stage ignores touches.
 */
public class ObjectTransformLayout extends FrameLayout {
    public static final int TOUCH_MODE_EDIT = 0;
    public static final int TOUCH_MODE_NONE = 1;

    public Bitmap background;
    public final EditorLayerElement backgroundElement = new EditorLayerElement();
    public final List<BaseLayer> layers = new ArrayList<>();
    public BaseLayer handlingLayer;
    public RegionListener listener;
    public EffectParams adjustBean;
    public ColorMatrixColorFilter adjustFilter;
    public boolean transformEnabled;
    public boolean zoomable;
    public boolean selectable = true;
    public boolean editable = true;
    public boolean border = true;
    public boolean icons = true;
    public int touchMode = TOUCH_MODE_EDIT;

    /** Picture pixels to view pixels: the fit-centre placement, then the user's zoom. */
    public final Matrix pictureMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix viewMatrix = new Matrix();
    public final Matrix inverseViewMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float iconRadius;

    public float lastX;
    public float lastY;
    public float startDistance;
    public float startAngle;
    public final Matrix startMatrix = new Matrix();
    public boolean moved;
    public boolean pinching;
    public boolean zooming;

    public ObjectTransformLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
    }

    /** The stage itself carries the sticker list. */
    public ObjectTransformLayout getStickerView() {
        return this;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomMatrix.reset();
            updateViewMatrix();
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (!selectable) {
            clearSelection();
        }
    }

    public void setBorder(boolean on) {
        border = on;
        invalidate();
    }

    public void setIcons(boolean on) {
        icons = on;
        invalidate();
    }

    public void setLayerOperationListener(RegionListener listener) {
        this.listener = listener;
    }

    public int getStickerCount() {
        return layers.size();
    }

    public List<BaseLayer> getLayersList() {
        return layers;
    }

    public EditorLayerElement getBackgroundLayerElement() {
        return backgroundElement;
    }

    public Bitmap getBackgroundBitmap() {
        return background;
    }

    /** Shows {@code bitmap} as the picture; with {@code recycle} the previous picture is recycled. */
    public void setBackground(Bitmap bitmap, boolean recycle) {
        Bitmap old = background;
        background = bitmap;
        if (recycle && old != null && old != bitmap && !old.isRecycled()) {
            old.recycle();
        }
        updateAdjustFilter();
        updateViewMatrix();
        invalidate();
    }

    public void refreshSticker() {
        invalidate();
    }

    // --- adjustment preview

    /** The adjustment shown on the picture; null shows it unchanged. */
    public void setAdjustBean(EffectParams bean) {
        adjustBean = bean;
        updateAdjustFilter();
        invalidate();
    }

    public final void updateAdjustFilter() {
        adjustFilter = adjustBean == null ? null : new ColorMatrixColorFilter(colorMatrixOf(adjustBean));
    }

    /**
     * Turns the adjustment on or off; off drops it. The listener gets the picture as it then
     * stands.
     */
    public void setTransformEnabled(boolean on, BitmapListener listener) {
        transformEnabled = on;
        if (!on) {
            adjustBean = null;
            updateAdjustFilter();
        }
        invalidate();
        updateTransform(on, listener);
    }

    /** Hands the listener the picture with the adjustment applied ({@code on}) or without. */
    public void updateTransform(boolean on, BitmapListener listener) {
        if (listener == null) {
            return;
        }
        if (on && adjustBean != null && background != null) {
            listener.onBitmap(ImageOps.adjust(background, adjustBean));
        } else {
            listener.onBitmap(background);
        }
    }

    /**
     * The colour matrix previewing {@code p} the way ImageOps.adjust applies it: brightness and
     * contrast, saturation, then warmth, white balance and tint (vignette is left to the saved
     * picture).
     */
    public static ColorMatrix colorMatrixOf(EffectParams p) {
        float c = p.contrast;
        float offset = 255f * (c * (p.brightness - 0.5f) + 0.5f);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0});
        float s = 1f + p.saturation;
        float[] w = {0.299f, 0.587f, 0.114f};
        float[] sat = new float[20];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                sat[i * 5 + j] = (1 - s) * w[j] + (i == j ? s : 0);
            }
        }
        sat[18] = 1;
        matrix.postConcat(new ColorMatrix(sat));
        float warm = (p.scale - 1.0f) * 0.25f;
        float balance = (p.radius - 5000f) / 4000f * 0.2f;
        float tint = p.hue * 0.25f;
        ColorMatrix channels = new ColorMatrix();
        channels.setScale(1f + warm + balance, 1f - tint, 1f - warm - balance, 1f);
        matrix.postConcat(channels);
        return matrix;
    }

    // --- layers

    /** Adds {@code layer} where its matrix places it, on top, and selects it. */
    public void addStickerLayer(BaseLayer layer) {
        if (layer == null) {
            return;
        }
        layers.add(layer);
        if (listener != null) {
            listener.onCreated(layer);
        }
        selectLayer(layer);
    }

    /** Adds {@code layer} scaled to half the picture's smaller side and centred on it. */
    public void fitLayerToFrame(BaseLayer layer) {
        if (layer == null) {
            return;
        }
        if (background != null && layer.getWidth() > 0 && layer.getHeight() > 0) {
            float target = Math.min(background.getWidth(), background.getHeight()) / 2f;
            float scale = target / Math.max(layer.getWidth(), layer.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((background.getWidth() - layer.getWidth() * scale) / 2f,
                    (background.getHeight() - layer.getHeight() * scale) / 2f);
            layer.setMatrix(matrix);
        }
        addStickerLayer(layer);
    }

    /** Places layer {@code index} so its corners (top left, top right, bottom right, bottom left) land on {@code points}. */
    public void setLayers(int index, Point2[] points) {
        if (index < 0 || index >= layers.size() || points == null || points.length < 4) {
            return;
        }
        BaseLayer layer = layers.get(index);
        float w = layer.getWidth();
        float h = layer.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        float[] dst = new float[8];
        for (int i = 0; i < 4; i++) {
            dst[i * 2] = points[i].x;
            dst[i * 2 + 1] = points[i].y;
        }
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        layer.setMatrix(matrix);
        invalidate();
    }

    public void removeLayer(BaseLayer layer) {
        if (layer == null || !layers.remove(layer)) {
            return;
        }
        if (handlingLayer == layer) {
            handlingLayer = null;
            if (listener != null) {
                listener.onFocusChanged(null);
            }
        }
        if (listener != null) {
            listener.onRemoved(layer);
        }
        invalidate();
    }

    /** Removes every layer. */
    public void clearLayers() {
        for (BaseLayer layer : new ArrayList<>(layers)) {
            removeLayer(layer);
        }
    }

    /** Ends a session whose layers were drawn into the picture: the layers are taken off the stage. */
    public void commitEdit() {
        clearLayers();
    }

    public void setBringToFrontCurrentSticker(BaseLayer layer) {
        if (layer != null && layers.remove(layer)) {
            layers.add(layer);
            invalidate();
        }
    }

    // --- selection

    public BaseLayer getHandingLayer() {
        return handlingLayer;
    }

    public LayerGroup getHandingGroupLayer() {
        return handlingLayer instanceof LayerGroup ? (LayerGroup) handlingLayer : null;
    }

    /** Makes {@code layer} the edited layer without telling the listener. */
    public void setHandlingLayer(BaseLayer layer) {
        handlingLayer = layer != null && layers.contains(layer) ? layer : null;
        invalidate();
    }

    public void setCurrentLayer(BaseLayer layer) {
        setHandlingLayer(layer);
    }

    /** Selects {@code layer} and tells the listener. */
    public void selectLayer(BaseLayer layer) {
        BaseLayer previous = handlingLayer;
        setHandlingLayer(layer);
        if (listener == null || previous == handlingLayer) {
            return;
        }
        if (previous != null) {
            listener.onDeselected(previous);
        }
        if (handlingLayer != null) {
            listener.onSelected(handlingLayer);
        }
        listener.onFocusChanged(handlingLayer);
    }

    public void clearHandling() {
        selectLayer(null);
    }

    public void clearSelection() {
        selectLayer(null);
    }

    /**
     * Mode 0 lets touches edit the layers, mode 1 ignores them; {@code layer} becomes the edited
     * layer.
     */
    public void setTouchMode(int mode, BaseLayer layer) {
        touchMode = mode;
        setHandlingLayer(layer);
    }

    // --- output

    /** The picture with every visible layer drawn into it, at the picture's size. */
    public Bitmap getFlattenedBitmap() {
        if (background == null) {
            return null;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (adjustBean != null) {
            result = ImageOps.adjust(result, adjustBean);
        }
        Canvas canvas = new Canvas(result);
        for (BaseLayer layer : layers) {
            if (layer.isVisible()) {
                layer.draw(canvas, 0);
            }
        }
        return result;
    }

    // --- geometry

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateViewMatrix();
    }

    public final void updateViewMatrix() {
        pictureMatrix.reset();
        if (background != null && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, background.getWidth(), background.getHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            pictureMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        viewMatrix.set(pictureMatrix);
        viewMatrix.postConcat(zoomMatrix);
        viewMatrix.invert(inverseViewMatrix);
        invalidate();
    }

    public final float[] toPicture(float x, float y) {
        float[] point = {x, y};
        inverseViewMatrix.mapPoints(point);
        return point;
    }

    /** The scale from picture pixels to view pixels. */
    public final float viewScale() {
        float[] values = new float[9];
        viewMatrix.getValues(values);
        return values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background == null || background.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.concat(viewMatrix);
        bitmapPaint.setColorFilter(adjustFilter);
        canvas.drawBitmap(background, 0, 0, bitmapPaint);
        bitmapPaint.setColorFilter(null);
        for (BaseLayer layer : layers) {
            if (layer.isVisible()) {
                layer.draw(canvas, 0);
            }
        }
        canvas.restore();
        if (handlingLayer != null && editable && border) {
            float[] corners = handlingLayer.getCorners();
            viewMatrix.mapPoints(corners);
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[j * 2], corners[j * 2 + 1], borderPaint);
            }
            if (icons) {
                canvas.drawCircle(corners[0], corners[1], iconRadius, iconPaint);
            }
        }
    }

    public final BaseLayer findLayerAt(float pictureX, float pictureY) {
        List<BaseLayer> reversed = new ArrayList<>(layers);
        Collections.reverse(reversed);
        for (BaseLayer layer : reversed) {
            if (layer.isVisible() && layer.contains(pictureX, pictureY)) {
                return layer;
            }
        }
        return null;
    }

    /** Whether the view point hits the delete handle of the edited layer. */
    public final boolean hitsDeleteIcon(float x, float y) {
        if (handlingLayer == null || !icons || !border || !editable) {
            return false;
        }
        float[] corners = handlingLayer.getCorners();
        viewMatrix.mapPoints(corners);
        float dx = x - corners[0];
        float dy = y - corners[1];
        return dx * dx + dy * dy <= iconRadius * iconRadius * 2.25f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchMode == TOUCH_MODE_NONE || background == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                pinching = false;
                zooming = false;
                lastX = event.getX();
                lastY = event.getY();
                if (hitsDeleteIcon(lastX, lastY)) {
                    BaseLayer layer = handlingLayer;
                    removeLayer(layer);
                    return true;
                }
                if (selectable) {
                    float[] p = toPicture(lastX, lastY);
                    BaseLayer hit = findLayerAt(p[0], p[1]);
                    if (hit != null) {
                        if (hit == handlingLayer && listener != null) {
                            listener.onTouched(hit);
                        }
                        selectLayer(hit);
                    } else if (!zoomable) {
                        clearSelection();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    if (handlingLayer != null && editable) {
                        pinching = true;
                        startMatrix.set(handlingLayer.getMatrix());
                    } else if (zoomable) {
                        zooming = true;
                        startMatrix.set(zoomMatrix);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((pinching || zooming) && event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = distance(event) / startDistance;
                    float rotate = angle(event) - startAngle;
                    if (pinching) {
                        float[] center = handlingLayer.getCenter();
                        Matrix matrix = new Matrix(startMatrix);
                        matrix.postScale(scale, scale, center[0], center[1]);
                        matrix.postRotate(rotate, center[0], center[1]);
                        handlingLayer.setMatrix(matrix);
                        if (listener != null) {
                            listener.onScaled(handlingLayer);
                            listener.onRotated(handlingLayer);
                        }
                    } else {
                        float fx = (event.getX(0) + event.getX(1)) / 2f;
                        float fy = (event.getY(0) + event.getY(1)) / 2f;
                        zoomMatrix.set(startMatrix);
                        zoomMatrix.postScale(scale, scale, fx, fy);
                        updateViewMatrix();
                    }
                    moved = true;
                    invalidate();
                } else if (!pinching && !zooming && handlingLayer != null && editable) {
                    float dx = (event.getX() - lastX) / viewScale();
                    float dy = (event.getY() - lastY) / viewScale();
                    if (moved || Math.abs(event.getX() - lastX) + Math.abs(event.getY() - lastY) > 4) {
                        Matrix matrix = new Matrix(handlingLayer.getMatrix());
                        matrix.postTranslate(dx, dy);
                        handlingLayer.setMatrix(matrix);
                        lastX = event.getX();
                        lastY = event.getY();
                        moved = true;
                        if (listener != null) {
                            listener.onMoved(handlingLayer);
                            listener.onDragged(handlingLayer);
                        }
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                zooming = false;
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && handlingLayer != null && listener != null) {
                    listener.onClicked(handlingLayer);
                }
                pinching = false;
                zooming = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                zooming = false;
                if (listener != null) {
                    listener.onCancelled();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
