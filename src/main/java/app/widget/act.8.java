package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import app.photo.editor.sticker.view.layer.NetworkException;
import app.photo.editor.sticker.view.layer.EventTracker;
import app.photo.editor.sticker.view.layer.Layer2;
import app.drawing.erase.LayerGroup;
import app.photo.editor.sticker.view.layer.Picture;
import app.photo.editor.sticker.view.layer.StringDecoder;
import app.photo.editor.sticker.view.AbstractAdLoader;
import app.photo.editor.sticker.view.ApiResult;
import app.sticker.layer.PathLayer;
import app.layer.touch.action.LayerMultiHandler;
import app.photo.editor.sticker.cutout.CutoutSticker;
import app.camera.preview.DisplayUtil;

public class act extends AppCompatImageView implements ApiResult {
    public              int                   size, count;
    public              BitmapShader          shader;
    public              Paint                 borderPaint;
    public              int                   editMode            = 0;
    // Touch interaction
    public              GestureDetector       gestureDetector;
    // Sticker handing
    public              int                   stickerIndex, selectedIndex;

    public              EventTracker          tracker;

    // Touch control
    public              CutoutSticker         cutout;
    public              List<PathLayer>       loaders;
    public              PathLayer             loader;
    public              float                 lastTouchX, lastTouchY;
    public              NetworkException      activeIcon;
    public              float                 oldDistance, oldAngle;
    public              PointF                midPoint;
    public              float                 angle;
    public              Picture               activeNode;
    public              RectF                 mappedRect          = new RectF();

    public              AbstractAdLoader      stickerListener;
    public              NetworkException      dragHandler;

    public              LinkedList<StringDecoder> handles         = new LinkedList<>();

    public              int                   touchState;

    public              int                   layoutPass;

    public              boolean               disableTouch, selectable;

    public              ScaleType             pendingScaleType;

    public              int                   baseWidth, baseHeight;
    public              float                 baseRotation;
    public              float                 selectedScale;
    public              GestureDetector.SimpleOnGestureListener gestureListener;

    public final List<Layer2>            stickers            = new ArrayList<>();
    public final Rect                    clipRect;
    public       Rect                    fullRect;
    public final int                     tolerance;
    public Layer2                        activeLayer;
    public DisplayUtil                   displayUtil;

    public final Matrix                  savedMatrix         = new Matrix();
    public final Matrix                  matrix              = new Matrix();

    public final float[]                 pointBuffer;

    public final void init() {
        cutout = new CutoutSticker(this);
        // MATRIX is forced on the superclass first; a scale type requested earlier is applied only
        // after that.
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.bl));

        tracker = new EventTracker();
    }

    public boolean containsPoint(@NonNull Layer2 layer2, float x, float y) {
        // pointBuffer is shared between calls, so containsPoint is not reentrant.
        float[] tapPoint = pointBuffer;
        tapPoint[0] = x;
        tapPoint[1] = y;
        return layer2.contains(tapPoint);
    }

    @Override
    public Picture createPicture(LayerGroup group, Bitmap bitmap) {
        if (group == null || bitmap == null) {
            return null;
        }
        Picture layer = group.toPicture(bitmap);
        activeLayer = layer;
        // The new picture becomes the active sticker before it is scaled.
        setPictureMode(layer, 1);
        Rect clip = getStickerClipRect();
        // Scaling is skipped while the clip rect has zero width, for example before updateRects
        // has run. Otherwise the picture is fitted inside the clip: a 1000x500 bitmap in an
        // 800x800 clip scales by min(0.8, 1.6) = 0.8 about the view center.
        if (clip.width() != 0) {
            float scale = Math.min(clip.width() * 1.0f / bitmap.getWidth(), clip.height() * 1.0f / bitmap.getHeight());
            layer.getMatrix().postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        }

        invalidate();
        return layer;
    }

    @Override
    public void refresh() {
        // Integer arithmetic: padding * 50 / 100 is half the padding, rounded down.
        this.size = PathLayer.minSize + PathLayer.padding * 50 / 100;
        this.layoutPass = 1;
        this.stickerIndex = 0;
        this.loaders.clear();
        this.loader = null;
        // -1 means no selection.
        this.selectedIndex = -1;
        this.count = 0;
    }

    @Override
    public void updateRects(int left, int top, int edge, int underline) {
        // The clip rect is inset by 1 pixel horizontally from the given margins; fullRect always
        // covers the whole view.
        this.clipRect.left = left + 1;
        this.clipRect.top = top;
        this.clipRect.right = getWidth() - edge - 1;
        this.clipRect.bottom = getHeight() - underline;

        this.fullRect.left = 0;
        this.fullRect.top = 0;
        this.fullRect.right = getWidth();
        this.fullRect.bottom = getHeight();
    }

    /**
     * Snaps the active sticker to the first registered handle it lines up with.
     */
    public final void snapToNearestHandle() {
        // Stops at the first handle that snaps, so handle order decides priority.
        for (int i = 0; i < handles.size(); i++) {
            if (snapTo(handles.get(i))) break;
        }
    }


    /**
     * Collects all stickers alignable with the active one.
     */
    public final void rebuildHandles() {
        // Without an active sticker, the previous handle list is kept unchanged.
        if (activeLayer == null) return;
        handles.clear();

        // activeNode, when it differs from the active sticker, is added first so it takes snapping
        // priority.
        if (activeNode != null && activeLayer != activeNode) {
            StringDecoder nh = new StringDecoder();
            nh.setTarget(activeNode);
            handles.add(nh);
        }

        for (int i = 0; i < stickers.size(); i++) {
            Layer2 s = stickers.get(i);
            // Stickers in the active sticker's group are skipped, so a sticker never snaps to its
            // own group.
            if (s.getGroupId() == activeLayer.getGroupId()) continue;

            // A masked LayerGroup gets two handles targeting the same sticker.
            if (s instanceof LayerGroup && ((LayerGroup) s).getMask() != null) {
                StringDecoder nh = new StringDecoder();
                nh.setTarget(s);
                handles.add(nh);
            }
            StringDecoder h = new StringDecoder();
            h.setTarget(s);
            handles.add(h);
        }
    }


    /**
     * Handles single-finger and multi-finger gestures like drag, zoom, rotate.
     */
    public boolean handleTouch(MotionEvent event) {
        if (disableTouch) return super.onTouchEvent(event);
        if (activeLayer != null && activeLayer.isLocked()) return super.onTouchEvent(event);
        if (activeLayer != null && activeLayer.getSize() == null)
            return super.onTouchEvent(event);
        if ((activeLayer instanceof Picture) && editMode != 2)
            return super.onTouchEvent(event);
        if (activeLayer != null && activeLayer.getSize().mode == 1 && displayUtil.mode == 1) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                return onDownTouch(event);

            case MotionEvent.ACTION_MOVE:
                if (activeLayer == null) return false;

                dragTo(event);

                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (activeLayer == null) return false;

                // Only a LayerMultiHandler icon receives the final up event.
                if (activeIcon != null && activeIcon.getHandler() instanceof LayerMultiHandler) {
                    activeIcon.onTouch(this, event);
                }
                // The tracker is reset before endTouch runs, so the gesture ends with no snap mode
                // left over.
                tracker.reset();
                endTouch(event);

                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (activeLayer == null) break;
                oldDistance = getDistance(event);
                oldAngle    = getAngle(event);
                midPoint    = getMidPoint(event);

                // A second finger that lands on no sticker enters touchState 2; lifting a finger
                // then reports the active sticker as selected.
                if (activeLayer !=null
                        && !(findStickerAtPoint() != null)) {
                    touchState = 2;
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // touchState is cleared on every pointer-up, whether or not a listener was
                // notified.
                if (touchState == 2) {
                    if (activeLayer != null && stickerListener != null) {
                        stickerListener.onStickerSelected(activeLayer);
                        touchState = 0;
                        return true;
                    }
                }
                touchState = 0;
                break;
        }
        return false;
    }

    /**
     * Aligns center, angle and, when close enough, scale with the given handle.
     */
    public final boolean snapTo(StringDecoder otherHandle) {
        PointF otherCenter = otherHandle.getCenter();
        PointF selfCenter  = getTargetCenter();
        if (!isNear(otherCenter, selfCenter)) return false;

        // angleDiff is signed, so the rotation below turns the sticker toward the handle. For
        // example, 92 minus 90 rotates by +2 degrees.
        float angleDiff = otherHandle.getRotation() - getBaseRotation();
        if (!(Math.abs(angleDiff) <= 5)) return false;

        // Align centers
        matrix.postTranslate(otherCenter.x - selfCenter.x, otherCenter.y - selfCenter.y);

        // Align angle
        matrix.postRotate(angleDiff, otherCenter.x, otherCenter.y);

        // Snap scale if width or height close enough
        float otherW = otherHandle.getWidth();
        float otherH = otherHandle.getHeight();
        float selfH  = getSelectedScale();
        float selfW  = getSelectedWidth();

        final boolean snapW = Math.abs(otherW - selfW) <= tolerance;
        final boolean snapH = Math.abs(otherH - selfH) <= tolerance;

        // Width is checked before height, so when both are close, only the width ratio is applied.
        // For example, otherW 210 and selfW 200 with tolerance 10 scales by 1.05.
        if (snapW) {
            float ss = otherW / selfW;
            matrix.postScale(ss, ss, otherCenter.x, otherCenter.y);
            return true;
        }
        if (snapH) {
            float ss = otherH / selfH;
            matrix.postScale(ss, ss, otherCenter.x, otherCenter.y);
            return true;
        }
        // Centers and angle may already have been aligned even when false is returned, because
        // scaling alone decides the result.
        return false;
    }

    /**
     * Snaps the active sticker's edges to the display rect when they are within tolerance;
     * returns whether any edge snapped.
     */
    public final boolean keepInBounds(MotionEvent event) {
        RectF bounds = getDisplayRect();
        // With no display rect, nothing is adjusted, but true is still returned, as if an edge had
        // snapped.
        if (bounds == null) return true;

        // mappedRect is reused on every call; it holds the sticker bounds mapped through the
        // current matrix.
        activeLayer.mapRect(matrix, mappedRect);

        // Each delta is bounds minus sticker edge. For example, a bound of 0 and a sticker left of
        // 3 gives dl = -3; with tolerance 5 the left edge snaps by translating -3.
        float dl = bounds.left - mappedRect.left;
        boolean cl = Math.abs(dl) <= tolerance;
        float dr = bounds.right - mappedRect.right;
        boolean cr = Math.abs(dr) <= tolerance;
        float dt = bounds.top - mappedRect.top;
        boolean ct = Math.abs(dt) <= tolerance;
        float db = bounds.bottom - mappedRect.bottom;
        boolean cb = Math.abs(db) <= tolerance;

        // Modes 8 to 11 mark corner snaps and modes 4 to 7 mark single-edge snaps; the tracker
        // edges record which bound the sticker is pinned to.
        if (cl && cb) {
            tracker.left   = bounds.left;
            tracker.bottom = bounds.bottom;
            matrix.postTranslate(dl, db);
            if (tracker.mode != 9) {
                tracker.mode = 9;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cl && ct) {
            tracker.left = bounds.left;
            tracker.top  = bounds.top;
            matrix.postTranslate(dl, dt);
            if (tracker.mode != 8) {
                tracker.mode = 8;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (ct && cr) {
            tracker.right = bounds.right;
            tracker.top   = bounds.top;
            matrix.postTranslate(dr, dt);
            if (tracker.mode != 10) {
                tracker.mode = 10;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cb && cr) {
            tracker.right  = bounds.right;
            tracker.bottom = bounds.bottom;
            matrix.postTranslate(dr, db);
            if (tracker.mode != 11) {
                tracker.mode = 11;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cl) {
            tracker.left = bounds.left;
            matrix.postTranslate(dl, 0);
            if (tracker.mode != 4) {
                tracker.mode = 4;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cr) {
            matrix.postTranslate(dr, 0);
            tracker.right = bounds.right;
            if (tracker.mode != 6) {
                tracker.mode = 6;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (ct) {
            matrix.postTranslate(0, dt);
            tracker.top = bounds.top;
            if (tracker.mode != 5) {
                tracker.mode = 5;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        } else if (cb) {
            matrix.postTranslate(0, db);
            tracker.bottom = bounds.bottom;
            if (tracker.mode != 7) {
                tracker.mode = 7;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                savedMatrix.set(matrix);
            }
        }
        // Reports whether any edge came within tolerance, even when a corner branch consumed two
        // of them.
        return (cl || ct || cr || cb);
    }

}
