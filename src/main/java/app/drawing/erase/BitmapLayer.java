package app.drawing.erase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.preview.EditorLayerElement;
import app.shadow.ui.adapter.WatermarkBean;
import app.shadow.ui.adapter.WatermarkDataType;
import app.shadow.ui.adapter.ScreenLayout;

/**
 * BitmapLayer - A layer class for displaying bitmap content with transformation support.
 * This class extends BaseLayer and specializes in handling bitmap-based graphics,
 * particularly for watermark display and manipulation.
 *
 * Key responsibilities:
 * - Bitmap rendering and transformation
 * - Watermark display management
 * - Matrix state tracking
 * - Geometric transformations
 */
public class BitmapLayer extends BaseLayer {
    public WatermarkBean watermark;      // Watermark information

    // Entity state tracking
    public boolean initialized = false;        // Initial transformation completed flag
    public boolean needsUpdate = false;        // Update needed flag
    public boolean matrixChanged = false;      // Matrix state changed flag
    public Matrix lastMatrix = new Matrix();   // Matrix set at initial layout

    // Core graphics resources
    public Paint paint;                        // Rendering paint
    public Bitmap bitmap;                      // Content bitmap

    /**
     * Constructs a new BitmapLayer with the specified image and display utilities.
     *
     * @param displayUtil Utility for display-related operations
     * @param bitmap      The bitmap content to be displayed
     */
    public BitmapLayer(EditorLayerElement displayUtil, Bitmap bitmap) {
        // Initialize color filter for watermark
        this.colorFilter = displayUtil;
        if (displayUtil != null) {
            // Mutates the caller's EditorLayerElement, which is also kept as this layer's color filter.
            displayUtil.mode = 8;
        }

        // Set up paint for high-quality rendering
        paint = new Paint();
        paint.setAntiAlias(true);

        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }

    /** The layer's element: the one it was made with (kept as its colour filter). */
    @Override
    public EditorLayerElement getRecord() {
        return layerProps != null ? layerProps : colorFilter;
    }

    /**
     * Calculates and applies the appropriate layout for the watermark.
     * Adjusts scale and position based on the provided work area and watermark type.
     *
     * @param workArea The bounding box for watermark placement
     */
    public void layoutWatermark(@Nullable RectF workArea) {
        // watermark is not null-checked; calling this before setCategory throws.
        if (workArea == null || bitmap == null) return;

        // Calculate appropriate scale factor based on watermark type
        float scaleFactor = 0.2f;
        if (watermark.getDataType() == WatermarkDataType.NAME) {
            scaleFactor = 0.4f;
        } else if (watermark.getDataType() == WatermarkDataType.SOCIAL) {
            scaleFactor = 0.5f;
        }

        // Calculate dimensions and position
        float maxWidth = workArea.width() * scaleFactor;
        float currentWidth = getWidth();
        float currentHeight = getHeight();
        float newScale = 1f;

        // Scale down if necessary
        if (currentWidth > maxWidth) {
            newScale = maxWidth / currentWidth;
            currentHeight = currentHeight * maxWidth / currentWidth;
            currentWidth = maxWidth;
        }
        // Anchors the scaled bitmap to the work area's bottom-right corner.
        float newX = workArea.right - currentWidth;
        float newY = workArea.bottom - currentHeight;

        // Apply transformation based on current state
        if (!initialized) {
            getMatrix().reset();
            getMatrix().setScale(newScale, newScale);
            getMatrix().postTranslate(newX, newY);
            initialized = true;
            lastMatrix.set(getMatrix());
        } else if (needsUpdate) {
            needsUpdate = false;
            float[] matrixValues = new float[9];
            getMatrix().getValues(matrixValues);
            matrixValues[Matrix.MSCALE_X] = newScale;
            matrixValues[Matrix.MSCALE_Y] = newScale;

            // Untouched by the user: snap back to the corner. Moved by the user: keep the position
            // but pull it left/up only if it would overflow, and drop skew.
            if (!matrixChanged) {
                matrixValues[Matrix.MTRANS_X] = newX;
                matrixValues[Matrix.MTRANS_Y] = newY;
            } else {
                float currentX = matrixValues[Matrix.MTRANS_X];
                float currentY = matrixValues[Matrix.MTRANS_Y];
                if (newY < currentY) matrixValues[Matrix.MTRANS_Y] = newY;
                if (newX < currentX) matrixValues[Matrix.MTRANS_X] = newX;
                matrixValues[Matrix.MSKEW_X] = 0;
                matrixValues[Matrix.MSKEW_Y] = 0;
            }
            getMatrix().setValues(matrixValues);
        }
    }

    /**
     * Compares two matrices for equality.
     * Two matrices are considered equal if all their values are identical.
     *
     * @param matrix1 Reference matrix
     * @param matrix2 Comparison matrix
     * @return true if both matrices have identical values
     */
    public final boolean matricesEqual(Matrix matrix1, Matrix matrix2) {
        return matrix1.equals(matrix2);
    }

    public @Nullable WatermarkBean getWatermark() {
        return watermark;
    }

    @Override
    public int getLayerType() {
        return 6;
    }



    @Override
    public int getAlpha() {
        // Alpha is fixed at 229 regardless of setAlpha.
        return 229;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void recycle() {
        super.recycle();
        // Guards against recycling twice; flags are cleared so the next layout starts from
        // scratch.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        matrixChanged = false;
        initialized = false;
        needsUpdate = false;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int leftTopSpace2) {
        canvas.save();
        Matrix matrix = getMatrix();

        // No null check: drawing after recycle throws, since bitmap is null.
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public boolean isVisible() {
        // Visibility depends only on the global ScreenLayout mode, not on per-layer state.
        return !ScreenLayout.mode.enabled();
    }


    public void setCategory(WatermarkBean item, boolean b) {

        if (b) {
            needsUpdate = true;
        }
        watermark = item;

    }

    public void resetFlags() {
        // A user-moved layer keeps its matrix and just cancels pending updates; otherwise the next
        // layout re-runs initial placement.
        if (matrixChanged) {
            needsUpdate = false;
        } else {
            initialized = false;
        }
    }

    @Override
    public BaseLayer setMatrix(@Nullable Matrix src) {
        // Any matrix differing from the one set at initial layout counts as a user change.
        if (matricesEqual(lastMatrix, src)) {
            matrixChanged = false;
        } else {
            matrixChanged = true;
        }
        super.setMatrix(src);
        return this;
    }

    public void invalidateMatrix() {
        initialized = false;
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public void setBitmap(Bitmap src) {
        // The previous bitmap is recycled here, so callers must not pass in or keep using the old
        // one.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = src;
    }

    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
