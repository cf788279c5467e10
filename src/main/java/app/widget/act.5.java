package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.drawing.erase.sticker.layer.AbstractAdLoader;
import app.drawing.erase.sticker.layer.AdLoader;
import app.drawing.erase.sticker.layer.ApiResult;
import app.layer.touch.action.LayerCancelHandler;
import app.layer.touch.action.LayerMultiHandler;
import app.layer.touch.action.TouchHandler;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.BitmapLayer;
import app.drawing.erase.sticker.layer.model.CutoutSticker;
import app.drawing.erase.sticker.layer.model.EventTracker;
import app.drawing.erase.sticker.layer.model.NetworkException;
import app.sticker.layer.PathLayer;
import app.drawing.erase.sticker.options.LayerOptions;
import app.shadow.ui.adapter.WatermarkBean;
import app.drawing.erase.sticker.touch.TouchController;
import app.ads.camera.module.util.TransformListener;

/**
 * Image view that holds a list of layers, draws the frame and corner icons of a layer, and keeps
 * an undo history addressed by historyIndex.
 */
public class act extends AppCompatImageView implements ApiResult {
    public float centerY;
    public AbstractAdLoader editState;
    public Paint borderPaint;
    public BitmapLayer bitmapLayer;
    public NetworkException activeIcon;
    public int borderWidth;
    public NetworkException currentIcon;
    public NetworkException touchedIcon;
    public float centerX;
    public float lastScale;
    public int iconSize;
    public boolean hidden;
    public PathLayer activeNode;
    public boolean locked;
    public TouchController touchState;
    public BaseLayer currentLayer;
    public EventTracker errorInfo;
    public int selectMode = 0;
    /**
     * Icons are placed by their position, 0 to 3, one per corner of the mapped layer quad; icons
     * with any other position are drawn where they already are.
     */
    public final List<NetworkException> icons = new ArrayList<>(4);
    public boolean enabled = true;
    public final List<BaseLayer> stickers = new ArrayList<>();
    public final Paint linePaint = new Paint();
    public final Paint iconPaint = new Paint();
    public boolean showIcons = false;
    public Paint overlayPaint = new Paint();
    public final Matrix matrix = new Matrix();
    /**
     * Holds the four mapped corners as x,y pairs, so eight floats are always required.
     */
    public final float[] mappedPoints = new float[8];
    public final float[] tempPoints = new float[8];
    public final float[] point = new float[2];
    public final float[] transformBuffer;
    public PointF centerPoint;
    public BaseLayer selectedLayer;
    public final Rect viewRect;
    public int activeColor;
    public final float[] matrixValues;
    public boolean disabled;
    public Rect clipBounds;
    public List<AdLoader> history;
    public int historyIndex;
    public ValueAnimator animator;
    public float currentAngle;
    public boolean showHandles;
    public boolean showBorder;
    public int defaultColor;

    /**
     * Draws the border and the icons of the given layer on the canvas.
     */
    public void drawLayerFrame(Canvas canvas, BaseLayer layer) {
        if (layer != null && !hidden && !layer.hidden) {
            // A null layer would fill the points with zeros, but the null check above means this
            // always maps a real layer.
            mapLayer(layer, mappedPoints);
            float[] points = mappedPoints;
            float x1 = points[0];
            float y1 = points[1];
            float x2 = points[2];
            float y2 = points[3];
            float x3 = points[4];
            float y3 = points[5];
            float x4 = points[6];
            float y4 = points[7];
            if (showBorder) {
                if (layer instanceof PathLayer) {
                    PathLayer pathLayer = (PathLayer) layer;
                    pathLayer.setInvalidateCallback(this::invalidate);
                    if (pathLayer.getState() == 0) {
                        linePaint.setColor(defaultColor);
                    } else {
                        linePaint.setColor(activeColor);
                    }
                } else {
                    linePaint.setColor(defaultColor);
                }
                // The corners are joined 1-2, 1-3, 2-4 and 4-3, so points 3 and 4 are the bottom
                // pair and 1 and 4 are diagonal; swapping their order would draw crossing lines.
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x1, y1, x3, y3, linePaint);
                canvas.drawLine(x2, y2, x4, y4, linePaint);
                canvas.drawLine(x4, y4, x3, y3, linePaint);
            }
            if (showHandles) {
                // All icons share one rotation taken from the bottom edge, from corner 4 to corner
                // 3.
                float angle = calculateAngle(x4, y4, x3, y3);
                // Icons must be refreshed before placement, because the loop reads their positions
                // and the list size.
                updateIcons();
                for (int i = 0; i < icons.size(); i++) {
                    NetworkException icon = icons.get(i);
                    if (icon != null) {
                        // Place each icon on the corner given by its position
                        int position = icon.getPosition();
                        if (position == 0) {
                            placeIcon(icon, x1, y1, angle);
                        } else if (position == 1) {
                            placeIcon(icon, x2, y2, angle);
                        } else if (position == 2) {
                            placeIcon(icon, x3, y3, angle);
                        } else if (position == 3) {
                            placeIcon(icon, x4, y4, angle);
                        }
                        icon.draw(canvas, iconPaint);
                    }
                }
                // The mid handle needs at least one icon present and is skipped for style type 1
                // and for shapes 3, 6, 7 and 8.
                if (enabled && showIcons
                        && layer instanceof CutoutSticker
                        && icons.size() > 0
                        && layer.getStyle().type != 1) {
                    int shape = layer.getStyle().shapeType;
                    if (shape != 3 && shape != 6 && shape != 7 && shape != 8) {
                        // The handle sits at the midpoint of the top edge, for example (0,0) and
                        // (100,0) give (50,0).
                        drawMidHandle(canvas, (x1 + x2) / 2.0F, (y1 + y2) / 2.0F, angle);
                    }
                }
            }
        }
    }

    /**
     * Checks if there are future edits in the history (i.e., redo is possible).
     * @return `true` if redo is possible, `false` otherwise.
     */
    @Override
    public boolean isEditing() {
        // With three entries and historyIndex 1, 1 < 2 holds, so one redo is left; at index 2 it
        // is false.
        return historyIndex < history.size() - 1;
    }

    @NonNull
    @Override
    public ApiResult selectLayer(@NonNull BaseLayer layer, boolean replaced) {
        applyLayer(layer, replaced);
        return this;
    }

    @Override
    public void onTouchEvent2(@NonNull MotionEvent motionEvent) {
        handleTouchEvent(selectedLayer, motionEvent);
    }

    /**
     * Computes the distance between two points (x1, y1) and (x2, y2).
     */
    public float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        // Doubles are used for the squares before the result is cast back to float.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @NonNull
    @Override
    public ApiResult invalidateView(boolean delayed) {
        postInvalidate();
        return this;
    }

    public void mapLayer(@Nullable BaseLayer layer, @NonNull float[] pts) {
        if (layer == null) {
            // A null layer leaves every point at the origin instead of keeping stale values.
            Arrays.fill(pts, 0);
            return;
        }

        layer.getMatrixValues(tempPoints);
        layer.mapPoints(pts, tempPoints);
    }

    @Override
    public void sendStickerToBack(BaseLayer layer) {
        final RectF rect = getDisplayRect();
        final float scaleX = getMatrixValue(layer.getMatrix(), Matrix.MSCALE_X);
        final float translateY = getMatrixValue(layer.getMatrix(), Matrix.MTRANS_Y);
        // Moves the layer so its scaled right edge meets the display's right edge; with right
        // 1000, width 200 and scale 2, x becomes 600.
        final float targetW = rect.right - layer.getWidth() * scaleX;
        // setTranslate clears any rotation, so only the scale and the vertical offset survive.
        layer.getMatrix().setTranslate(targetW, translateY);
        // Scaling around the new top-left keeps that corner in place, so the translation set above
        // stays valid.
        layer.getMatrix().postScale(scaleX, scaleX, targetW, translateY);
    }

    @Override
    public void clearAll() {
        stickers.clear();
        if (null != selectedLayer) {
            // The selection is released here even though the list is already cleared, so the
            // selected layer is freed whether or not it was in the list.
            selectedLayer.release();
            selectedLayer = null;
        }

        setSelectMode(0);
        postInvalidate();
    }

    @Override
    public void removeTemporary() {
        updateSelectedLayer(null);
        for (int i = 0; i < stickers.size(); i++) {
            final BaseLayer layer = stickers.get(i);
            // Only the first layer of type 3 is removed; the loop stops at once, which also avoids
            // skipping items after a removal.
            if (layer.type == 3) {
                stickers.remove(layer);
                break;
            }
        }

        invalidate();
    }

    public final Bitmap flipBitmap(Bitmap source) {
        // Create a mutable copy of the source
        Bitmap flippedBitmap = source.copy(source.getConfig(), true);

        // Create a matrix for flipping
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1); // Flip horizontally
        // A scale of -1 maps x to -x, so shifting by the width brings the image back into
        // 0..width.
        matrix.postTranslate(source.getWidth(), 0); // Move back into place

        // Draw the flipped bitmap
        Canvas canvas = new Canvas(flippedBitmap);
        // The copy still holds the source pixels; clearing it first keeps them from showing
        // through transparent areas.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR); // Clear any existing content
        canvas.drawBitmap(source, matrix, new Paint());

        return flippedBitmap;
    }

    public boolean handleTouch(MotionEvent event) {
        // A locked view drops the selection mode and consumes no touch events.
        if (locked) {
            setSelectMode(0);
            return false;
        }

        return touchState.onTouch(event);
    }

    public final float getMatrixValue(@NonNull Matrix matrix,
            @IntRange(from = 0, to = 9) int index) {
        // Reuses the shared buffer, so the returned value must be read before another call
        // overwrites it.
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    @NonNull
    @Override
    public ApiResult addSticker(@NonNull BaseLayer layer, int position) {
        // Only layers that are not yet attached become the selection.
        if (!layer.isAttached()) {
            selectedLayer = layer;
        }

        // Equal to the size is a valid index and appends at the top.
        if (position >= 0 && position <= stickers.size()) {
            stickers.add(position, layer);
        } else {
            stickers.add(0, layer); // Out-of-range positions add at the beginning (bottom)
        }

        setSelectMode(1);
        return this;
    }

    @NonNull
    @Override
    public BitmapLayer addBitmapLayer(Bitmap bitmap, boolean isTemporary,
            boolean isSelectable, WatermarkBean watermarkBean, boolean isVip) {
        // One bitmap layer is reused, so repeated calls replace its bitmap rather than stacking
        // new layers.
        if (null == bitmapLayer) {
            bitmapLayer = new BitmapLayer(new LayerOptions(), bitmap);
        } else {
            bitmapLayer.setSelected(false);
            bitmapLayer.setBitmap(bitmap);
        }

        if (watermarkBean != null) {
            bitmapLayer.setWatermarkData(watermarkBean, isVip);
            bitmapLayer.getStyle().setWatermark(watermarkBean);
        }

        // Type 4 marks a temporary layer and type 5 a kept one.
        bitmapLayer.type = isTemporary ? 4 : 5;
        if (isSelectable) {
            selectedLayer = bitmapLayer;
        }

        setSelectMode(1);
        invalidate();
        return bitmapLayer;
    }

    public boolean removeSticker(@Nullable BaseLayer layer) {
        if (stickers.contains(layer)) {
            stickers.remove(layer);
            if (null != editState) {
                // The removed layer is handed to the edit state only when one exists.
                editState.addSticker(layer);
            }

            // Clearing the selection here keeps the frame from being drawn for a layer no longer
            // in the list.
            if (selectedLayer == layer) {
                selectedLayer = null;
                setSelectMode(0);
            }

            invalidate();
            return true;
        }

        return false;
    }

    @NonNull
    public PointF getCenterPoint() {
        if (null == selectedLayer) {
            // With nothing selected the shared point is reset to the origin; callers get the same
            // object every time.
            centerPoint.set(0, 0);
            return centerPoint;
        }

        selectedLayer.getCenter(centerPoint, point, transformBuffer);
        return centerPoint;
    }

    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Draws the handles for the current mode of {@link #errorInfo}, clipped to the view.
     * @param canvas The canvas on which to draw.
     */
    public final void drawError(Canvas canvas) {
        if (errorInfo.mode == 0) {
            return;
        }

        canvas.save();
        // The second clip intersects, so handles show only where the clip bounds and the view rect
        // overlap.
        canvas.clipRect(clipBounds);
        canvas.clipRect(viewRect, Region.Op.INTERSECT);
        EventTracker info = errorInfo;
        int mode = info.mode;
        if (mode == 1) {
            drawHandles(canvas, info.horizontalMode);
        } else if (mode == 2) {
            drawSideHandles(canvas, info.verticalMode);
        } else if (mode == 3) {
            drawHandles(canvas, info.horizontalMode);
            drawSideHandles(canvas, errorInfo.verticalMode);
        } else if (mode == 4) {
            drawSideHandles(canvas, info.top);
        } else if (mode == 6) {
            drawSideHandles(canvas, info.left);
        } else if (mode == 5) {
            drawHandles(canvas, info.topLeftMode);
        } else if (mode == 7) {
            drawHandles(canvas, info.rotationMode);
        } else if (mode == 9) {
            drawHandles(canvas, info.rotationMode);
            drawSideHandles(canvas, errorInfo.top);
        } else if (mode == 8) {
            drawHandles(canvas, info.topLeftMode);
            drawSideHandles(canvas, errorInfo.top);
        } else if (mode == 10) {
            drawHandles(canvas, info.topLeftMode);
            drawSideHandles(canvas, errorInfo.left);
        } else if (mode == 11) {
            drawHandles(canvas, info.rotationMode);
            drawSideHandles(canvas, errorInfo.left);
        }
        canvas.restore();
    }

    /**
     * Finds the icon of the selected layer under the last touch point.
     *
     * @return The icon if found, `null` otherwise.
     */
    @Nullable
    public NetworkException findStickerAtPoint() {
        if (null == selectedLayer) return null;

        // Attached layers yield no icon unless they are bitmap layers.
        if (selectedLayer.isAttached() && !(selectedLayer instanceof BitmapLayer)) {
            return null;
        }

        for (NetworkException icon : icons) {
            final float distX = icon.getX() - centerX;
            final float distY = icon.getY() - centerY;
            // Squared distances are compared, avoiding a square root; a radius of 10 accepts
            // touches up to 20 away.
            final double distance = distX * distX + distY * distY;
            if (distance <= Math.pow((icon.getRadius() + icon.getRadius()), 2)) {
                return icon;
            }
        }

        return null;
    }

    @Override
    public void applyFilter(float alpha, TransformListener listener) {
        touchState.applyPicture(alpha, listener);
    }

    @Override
    public void relayout() {
        requestLayout();
    }

    @Override
    public void translateSticker(BaseLayer layer, float dx, float dy) {
        layer.getMatrix().postTranslate(dx, dy);
        if (layer == activeNode) {
            // The resize icon of the active node moves with it so the two stay aligned.
            activeNode.resizeIcon().getMatrix().postTranslate(dx, dy);
        }

        if (layer instanceof CutoutSticker) {
            final BaseLayer backgroundSticker = ((CutoutSticker) layer).getLayer();
            if (null != backgroundSticker) {
                // A cutout sticker carries its background layer along with each move.
                backgroundSticker.getMatrix().postTranslate(dx, dy);
            }
        }
    }

    public final void resetSelection() {
        selectedLayer = null;
        // Locked views go to mode 0; otherwise mode 2 is kept after deselection.
        if (locked) {
            setSelectMode(0);
        } else {
            setSelectMode(2);
        }
    }

    public final boolean isStickerLayer(NetworkException icon) {
        // A null icon is never counted as a match.
        if (icon == null) return false;

        TouchHandler iconAction = icon.getLayer();
        return (iconAction instanceof LayerMultiHandler) ||
                (iconAction instanceof LayerCancelHandler);
    }
}
