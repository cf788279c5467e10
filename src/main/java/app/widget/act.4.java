package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import app.ads.camera.module.sticker.layer.NetworkException;
import app.ads.camera.module.sticker.layer.EventTracker;
import app.ads.camera.module.sticker.layer.Preconditions2;
import app.ads.camera.module.sticker.layer.Layer2;
import app.ads.camera.module.sticker.layer.Picture;
import app.ads.camera.module.sticker.layer.StringDecoder;
import app.ads.camera.module.sticker.layer.CutoutLayer;
import app.ads.camera.module.sticker.AbstractAdLoader;
import app.sticker.layer.StickerView;
import app.sticker.layer.PathLayer;
import app.ads.camera.module.cutout.CutoutSticker;

/**
 * Image view that hosts stickers and drawn paths, with selection, touch handling,
 * a magnifier overlay and an undo/redo history.
 */
public class act extends AppCompatImageView implements StickerView {

    public int drawMode;
    public boolean isReadOnly = false;
    public int editMode = 0;
    public float prevDistance;
    public float scaleDelta;
    public Preconditions2 topSticker;
    public Picture currentPicture;
    public Layer2 pendingSticker;
    public CutoutSticker cutoutSticker;
    public Layer2 selectedLayer;
    public PathLayer pendingLoader;
    public final Paint guidePaint = new Paint();
    public int guideColor;
    public final Paint handlePaint = new Paint();
    public int touchState;
    public float startDistance;
    public PointF midPoint;
    public float startAngle;
    public float downY;
    public float touchStartX;
    public long lastDownTime;
    public final int touchSlop;
    public boolean hasMoved;
    public long lastTapTime;
    public EventTracker eventTracker;
    public int doubleTapTimeout;
    public boolean allowEdit;
    public AbstractAdLoader stickerListener;
    public PointF tempPoint = new PointF();
    public final Matrix drawMatrix = new Matrix();
    public final float[] mappedPoints;
    public final float[] pointBuffer = new float[2];
    public LinkedList<StringDecoder> handles = new LinkedList<>();
    public boolean showHandles = true;
    public final List<Layer2> stickers = new ArrayList<>();
    public int historyIndex;
    public List<PathLayer> history;
    public List<PathLayer> historyBackup;
    public final Matrix savedMatrix = new Matrix();
    public final Matrix shaderMatrix;
    public float lastAngle;
    public float targetSize;
    public float minScale;
    public NetworkException rotateIcon;
    public NetworkException cornerIcon;
    public NetworkException flipIcon;
    public NetworkException activeIcon;
    public int rectTop;
    public int regionLeft;
    public int horizontalInset;
    public int regionRight;
    public BitmapShader bitmapShader;
    public boolean isTopLeft;
    public float baseHeight;
    public Paint borderPaint2;
    public Paint borderPaint;
    public int handleSize;
    public float regionWidth;
    public float centerX;
    public float graffitiY;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public boolean isLocked;

    @Override
    public boolean attachSticker(@Nullable Layer2 sticker) {
        // A Picture is not in the sticker list: attaching the current picture again clears it, and
        // otherwise it links to the sticker whose layer id matches its target id.
        if (sticker instanceof Picture) {
            Picture backgroundSticker = (Picture) sticker;
            if (currentPicture == sticker) {
                currentPicture = null;
                selectedLayer = null;
                setSelectMode(2);
                invalidate();
                return true;
            }
            int gridType = backgroundSticker.getTargetId();
            for (Layer2 st : stickers) {
                if (st.getLayerId() == gridType) {
                    // A matching sticker that is not a CutoutLayer still returns true but changes
                    // nothing.
                    if (st instanceof CutoutLayer cutout) {
                        cutout.setTarget(null);
                        selectedLayer = st;
                        invalidate();
                    }
                    return true;
                }
            }
            return false;
        } else if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (selectedLayer == sticker) {
                selectedLayer = null;
                setSelectMode(0);
            }
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public StickerView moveLayer(@NonNull Layer2 sticker, int time, float location) {
        // Before layout the view has no size, so the animation is posted to run afterwards.
        if (ViewCompat.isLaidOut(this)) {
            animateLayer(sticker, time, location);
        } else {
            post(() -> animateLayer(sticker, time, location));
        }
        return this;
    }

    @Override
    public boolean delete() {
        Layer2 layer = selectedLayer;
        // A Picture is only flagged as removed and reported; other layers go through deleteLayer.
        if (layer instanceof Picture) {
            layer.setRemoved(true);
            if (stickerListener != null) {
                stickerListener.onStickerDeleted(selectedLayer);
            }
            invalidate();
            return true;
        }
        return deleteLayer(layer);
    }

    @Override
    public boolean redo() {
        // Redo is only possible while historyIndex sits before the last entry.
        if (historyIndex >= history.size() - 1) {
            return false;
        }
        historyIndex++;
        applyHistory();
        invalidate();
        return true;
    }

    @Override
    public boolean selectLayer(Layer2 sticker) {
        if (sticker == null) {
            selectedLayer = null;
            setSelectMode(0);
            invalidate();
            return false;
        }
        // currentPicture and topSticker are always selectable; other stickers are selected if
        // present in the list or if some listed sticker's layer id equals the given target id.
        if (sticker != currentPicture && sticker != topSticker) {
            int targetId = sticker.getTargetId();
            for (Layer2 st : stickers) {
                if (st == sticker) {
                    selectedLayer = sticker;
                    setSelectMode(1);
                    invalidate();
                    return true;
                }
                if (st.getLayerId() == targetId) {
                    selectedLayer = sticker;
                    setSelectMode(1);
                    invalidate();
                    return true;
                }
            }
            selectedLayer = null;
            setSelectMode(0);
            invalidate();
            return false;
        }
        selectedLayer = sticker;
        setSelectMode(1);
        invalidate();
        return true;
    }

    @Override
    public void refresh() {
        postInvalidate();
    }

    public boolean canEdit() {
        return allowEdit;
    }

    /**
     * Adds the pending path to history and always resets drawing state, even when there was no
     * pending path.
     */
    public final void commitPendingPath() {
        if (pendingLoader != null) {
            int last = history.size() - 1;
            // Drop entries that were undone before adding the new one
            if (historyIndex < last) {
                // Entries after historyIndex are removed so a new path replaces the undone branch;
                // redo is no longer possible past this point.
                for (; last > historyIndex; last--) {
                    history.remove(last);
                }
            }
            history.add(pendingLoader);
            historyIndex++;
            pendingLoader = null;
            if (stickerListener != null) {
                stickerListener.onPathAdded();
            }
        }
        prevDistance = 0.0F;
        scaleDelta = 0.0F;
        drawMode = 0;
    }

    public void handleTouchMove(@NonNull MotionEvent event) {
        switch (touchState) {
            case 1:
                if (selectedLayer != null) {
                    // Each move starts from the matrix saved at touch-down, so offsets are
                    // absolute from the gesture start rather than accumulated.
                    drawMatrix.set(savedMatrix);
                    translateByTouch(event);
                    selectedLayer.setMatrix(drawMatrix);
                }
                break;
            case 2:
                if (selectedLayer != null) {
                    float fingerSpacing = getFingerSpacing(event);
                    float angle = getFingerAngle(event);
                    // minScale keeps the shorter side of the layer from shrinking below 1.5 *
                    // targetSize, capped at 1. Example: targetSize 40 and a 200x100 layer give
                    // min(1, 60/100) = 0.6.
                    float sizeConstraint = 3f * targetSize / 2;
                    float layerScale = Math.min(1f, sizeConstraint / Math.min(selectedLayer.getWidth(), selectedLayer.getHeight()));
                    minScale = layerScale;
                    float currentScale = getMatrixScale(savedMatrix);
                    // Scaling is allowed while fingers spread apart, or while the layer is still
                    // above minScale; pinching in at minScale leaves the matrix unchanged,
                    // rotation included.
                    if (fingerSpacing > startDistance || currentScale > minScale) {
                        drawMatrix.set(savedMatrix);
                        float scaleFactor = fingerSpacing / startDistance;
                        // Clamp the factor so the resulting scale never drops below minScale.
                        if (currentScale * scaleFactor < minScale) {
                            scaleFactor = minScale / currentScale;
                        }
                        drawMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                        drawMatrix.postRotate(angle - startAngle, midPoint.x, midPoint.y);
                        selectedLayer.setMatrix(drawMatrix);
                    }
                }
                break;
            case 3:
                if (selectedLayer != null && activeIcon != null) {
                    activeIcon.onActionMove(this, event);
                }
                break;
        }
    }

    public void handleTouchUp(@NonNull MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        // A touch that stayed within touchSlop of its down point counts as a tap; state 4 then
        // suppresses the click callback below unless the press lasted over one second.
        if (touchState == 1 && Math.abs(event.getX() - touchStartX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop && selectedLayer != null) {
            touchState = 4;
            // Double-tap needs the previous up within doubleTapTimeout and the release inside the
            // selected layer.
            if (now - lastTapTime < doubleTapTimeout && stickerListener != null && !isReadOnly && selectedLayer.contains(event.getX(), event.getY())) {
                stickerListener.onStickerDoubleTapped(selectedLayer);
            }
            if (now - lastDownTime > 1000L) {
                touchState = 1;
            }
        }
        if (touchState == 1 && selectedLayer != null && stickerListener != null) {
            stickerListener.onStickerClicked(selectedLayer);
        }
        touchState = 0;
        // Recorded on every up, so double-tap timing always measures from the last release.
        lastTapTime = now;
    }

    /** Draws a magnified copy of the bitmap around the touch point in a corner region. */
    public final void drawTopCorner(Canvas canvas) {
        // Magnifier runs only while drawMode is non-zero, and only when the touch point is more
        // than half a handleSize away from every view edge; otherwise nothing is drawn.
        if (!(drawMode == 0)) {
            if (!(centerX <= (handleSize / 2.0)) && !(centerX >= getWidth() - (handleSize / 2.0))) {
                if (!(graffitiY <= (handleSize / 2.0)) && !(graffitiY >= getHeight() - (handleSize / 2.0))) {
                    Bitmap bitmap = getGraffitiBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    // When the touch is in the top-left quadrant the magnifier moves to the
                    // right-hand region so it does not sit under the finger.
                    if (!isTopLeft) {
                        canvas.drawRect(regionLeft, rectTop, regionLeft + regionWidth, rectTop + baseHeight, borderPaint2);
                        // A new shader is built on every draw, so a changed graffiti bitmap is
                        // always picked up.
                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint bitmapPaint = new Paint();
                        bitmapPaint.setShader(bitmapShader);
                        float scaleFactor = 2;
                        // Pivot for the 2x shader scale so the touch point lands at the region
                        // centre. Example: centerX 100, regionWidth 200, regionLeft 0 gives pivotX
                        // 100, and scaling by 2 about x=100 maps bitmap x 100 to view x 100, the
                        // region centre.
                        float pivotX = (centerX) * scaleFactor - (regionWidth / 2) - regionLeft;
                        float pivotY = (graffitiY) * scaleFactor - (baseHeight / 2) - rectTop;
                        shaderMatrix.reset();
                        shaderMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
                        // The magnified image is inset by horizontalInset on each side, leaving
                        // the border rectangle visible as a frame.
                        canvas.drawRect(regionLeft + horizontalInset, rectTop + horizontalInset,
                                regionLeft + regionWidth - horizontalInset, rectTop + baseHeight - horizontalInset,
                                bitmapPaint);
                    } else {
                        canvas.drawRect(regionRight - regionWidth - regionLeft, rectTop,
                                regionRight - regionLeft, rectTop + baseHeight, borderPaint2);
                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint bitmapPaint = new Paint();
                        bitmapPaint.setShader(bitmapShader);
                        float scaleFactor = 2;
                        // Mirror of the other branch: the region sits at the right, so the pivot
                        // adds half the width and subtracts the region's left edge (regionRight -
                        // regionLeft) instead of regionLeft.
                        float pivotX = (centerX) * scaleFactor + (regionWidth / 2) - (regionRight - regionLeft);
                        float pivotY = (graffitiY) * scaleFactor - (baseHeight / 2) - rectTop;
                        shaderMatrix.reset();
                        shaderMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
                        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
                        canvas.drawRect((regionRight - regionWidth) - regionLeft + horizontalInset,
                                rectTop + horizontalInset,
                                regionRight - regionLeft - horizontalInset,
                                rectTop + baseHeight - horizontalInset,
                                bitmapPaint);
                    }
                }
            }
        }
    }

    public final void drawVerticalGuide(Canvas canvas, float x) {
        canvas.drawLine(x, 0f, x, getHeight(), borderPaint);
    }

    public final void drawHorizontalGuide(Canvas canvas, float y) {
        canvas.drawLine(0f, y, getWidth(), y, borderPaint);
    }

    public final void updateQuadrant(float touchX, float touchY) {
        // True only when the point is in both the left half and the top half.
        isTopLeft = touchX < getWidth() / 2.0 && touchY < getHeight() / 2.0;
    }

    public final void drawEditModeBorder(Canvas canvas) {
        if (selectedLayer != null) {
            return;
        }
        if (editMode == 2) {
            if (cutoutSticker.isActive()) {
                RectF cutoutLocation = cutoutSticker.getBoundsRect();
                if (cutoutLocation == null) {
                    return;
                }
                guidePaint.setColor(guideColor);
                // Half the stroke width is inset so the border stays fully inside the view after
                // clamping to its edges.
                float inset = guidePaint.getStrokeWidth() / 2f;
                float left = Math.max(0f, cutoutLocation.left) + inset;
                float top = Math.max(0f, cutoutLocation.top) + inset;
                float right = Math.min(getWidth(), cutoutLocation.right) - inset;
                float bottom = Math.min(getHeight(), cutoutLocation.bottom) - inset;
                canvas.drawRect(left, top, right, bottom, guidePaint);
                if (!isReadOnly && !isLocked && showHandles) {
                    // Handle position is clamped to non-negative coordinates so the corner icon
                    // stays on screen when the cutout starts above or left of the view.
                    int startX = (int) cutoutLocation.left;
                    int startY = (int) cutoutLocation.top;
                    if (startX < 0) startX = 0;
                    if (startY < 0) startY = 0;
                    translateIcon(cornerIcon, startX + cornerIcon.getWidth(), startY + cornerIcon.getHeight(), 0f);
                    cornerIcon.draw(canvas, handlePaint);
                }
            }
        }
    }

    public final void translateByTouch(MotionEvent event) {
        float scaleFactor = event.getX() - touchStartX;
        float moveY = event.getY() - downY;
        drawMatrix.postTranslate(scaleFactor, moveY);
        // The layer centre is mapped through drawMatrix after the translation, giving its
        // on-screen position.
        PointF layerCenter = getActivePoint();
        if (isWithinBounds(event, layerCenter.x, layerCenter.y)) {
            return;
        }
        if (selectedLayer.isEditable() && checkIconTouch(event)) {
            return;
        }
        // Stop when the layer center is close to one of the handles
        for (int i = 0; i < handles.size(); i++) {
            StringDecoder handle = handles.get(i);
            PointF handleCenter = handle.getPosition();
            if (isNearHandle(event, layerCenter.x, layerCenter.y, handleCenter.x, handleCenter.y)) {
                return;
            }
        }
        eventTracker.notifyChanged();
    }

    @NonNull
    public PointF getActivePoint() {
        if (selectedLayer == null) {
            tempPoint.set(0.0f, 0.0f);
            return tempPoint;
        }
        (selectedLayer).getCenterPoint(tempPoint);
        pointBuffer[0] = tempPoint.x;
        pointBuffer[1] = tempPoint.y;
        drawMatrix.mapPoints(mappedPoints, pointBuffer);
        tempPoint.set(mappedPoints[0], mappedPoints[1]);
        return tempPoint;
    }

    /** Returns the point halfway between the first two pointers, or the origin when fewer are down. */
    @NonNull
    public PointF calculateMidPoint(@Nullable MotionEvent event) {
        // Also writes into the shared midPoint field, so the result changes the pivot used by
        // later pinch moves.
        if (event != null && event.getPointerCount() >= 2) {
            float x = (event.getX(0) + event.getX(1)) / 2.0F;
            float y = (event.getY(0) + event.getY(1)) / 2.0F;
            midPoint.set(x, y);
            return midPoint;
        }
        midPoint.set(0.0F, 0.0F);
        return midPoint;
    }
}
