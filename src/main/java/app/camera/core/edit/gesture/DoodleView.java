package app.camera.core.edit.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import bolts.Continuation;
import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.camera.core.common.util.BitmapUtil;
import app.media.DensityUtil;
import app.main.module.ui.cutout.app.CutoutPage;
import app.camera.core.edit.cutout.util.DoodleMaskCache;
import app.camera.core.edit.effects.render.common.BitmapFilter;
import app.camera.core.edit.effects.render.common.MaskFilter;
import app.image.util.DisplayUtil;
import app.camera.core.edit.gesture.support.ImageUtil;
import app.ads.camera.module.util.ViewPostUtil;
import app.media.core.core.core.filter.camera.DoodleFilter;
import app.gpu.lib.image.core.render.CropFilterRenderer;
import app.gpu.lib.image.core.render.CropFilterCanvas;
import app.camera.gesture.GestureHandler;

public class DoodleView extends View {
    public int topBarHeight = 0;
    public boolean hasMaskContent = false;
    public float scale = 1.0f;
    public float transX = 0.0f;
    public float transY = 0.0f;
    public boolean dashLineShown;
    public boolean fullLineShown;
    public float baseScale;
    public float paintSize = 10.0f;
    public float targetPaintSize = 10.0f;
    public boolean isReadOnly;
    public boolean isDrawing = false;
    public boolean isDrawableOutside = false;
    public float centerX;
    public float centerY;
    public int screenWidth;
    public int minPaintSize;
    public int maxPaintSize;
    public Bitmap baseBitmap;
    public BitmapShader shader;
    public FlipListener undoRedoBar;

    public Paint maskPaint;
    public int maskWidth;
    public int maskHeight;
    public int maskIndex;

    public Bitmap viewBitmap;
    public Canvas maskCanvas;

    public boolean multiTouch;
    public float lastY;
    public Paint strokePaint;
    public Paint whitePaint = new Paint();

    public float currentX;
    public Path currentPath;
    public float prevX;
    public float prevY;
    public float downX;
    public float downY;
    public boolean tapPending;
    public int pointerId;
    public Runnable showCursorTask;
    public Pen pen = Pen.NONO;
    public StringDecoder shape;
    public Bitmap graffitiBitmap;
    public Bitmap sourceBitmap;
    public Canvas graffitiCanvas;
    public Matrix handMatrix;
    public Matrix eraserMatrix;
    public Matrix tempMatrix;
    public Paint cursorPaint;
    public Bitmap centerMarker;
    public Paint gridPaint;
    public Paint crossPaint;
    public LoadingListener loadingListener;
    public int offset;
    public int lastSavedMaskIndex = 0;
    public PenColor color;


    public float marginX;
    public float marginY;
    public int scaledWidth;
    public int halfViewHeight;
    public int scaledHeight;
    public final int cursorStrokeWidth;

    /**
     * 图片的大小
     */
    public int imageWidth;
    public int imageHeight;
    public int halfViewWidth;


    public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener doubleTapListener;
    public float tapStartX = 0;
    public float tapStartY = 0;
    public int[] bounds = new int[4];
    public List<Point> points = new ArrayList<>();
    public int pressDelay = 150;
    public int pointX = 0;
    public int pointY = 0;

    public GestureHandler gestureHandler;
    public int rotation = 0;

    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public DoodleView(Context context, FlipListener listener) {
        super(context);
        this.doubleTapListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                float scale = DoodleView.this.getScale();
                float x = DoodleView.this.toImageX(event.getX());
                float y = DoodleView.this.toImageY(event.getY());
                if (scale != 1) {
                    DoodleView.this.zoomTo(1, x, y, true);
                } else {
                    DoodleView.this.zoomTo(4, x, y, true);
                }
                return true;
            }
        };
        this.maskPaint = new Paint();
        this.pointerId = -1;
        this.showCursorTask = () -> {
            isDrawing = true;
            invalidate();
        };
        // 1 is the software layer type; setLayerType exists only from API 11.
        int i = Build.VERSION.SDK_INT;
        if (i >= 11) {
            setLayerType(1, (Paint) null);
        }
        this.undoRedoBar = listener;
        this.cursorStrokeWidth = DisplayUtil.dpToPx(getContext(), 1.0f);
        initialize();
    }

    public PenColor getColor() {
        return this.color;
    }


    public Bitmap getGraffitiBitmap() {
        return this.graffitiBitmap;
    }


    public int getOffset() {
        return this.offset;
    }


    /**
     * Brush width in screen pixels. Because paintSize is targetPaintSize / scale, this equals
     * targetPaintSize * baseScale.
     */
    public float getPaintSize() {
        return this.paintSize * (this.baseScale * this.scale);
    }


    public float getScale() {
        return this.scale;
    }


    public StringDecoder getShape() {
        return this.shape;
    }


    public float getTransX() {
        return this.transX;
    }


    public float getTransY() {
        return this.transY;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Draws only while both the source and the graffiti bitmaps are live.
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled() && this.graffitiBitmap != null && !this.graffitiBitmap.isRecycled()) {
            canvas.save();
            drawContent(canvas);
            canvas.restore();
            drawGrid(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseLayout();
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Keeps only the low byte, the action code without the pointer index: 0 down, 1 up, 2
        // move, 3 cancel, 5 another pointer down.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (!this.isReadOnly) {
                    removeCallbacks(this.showCursorTask);
                    if (this.isDrawing) {
                        // An eraser tap that moved 2px or less only hides the cursor and commits
                        // nothing.
                        if (this.tapPending && this.pen == Pen.ERASER && Math.abs(motionEvent.getX() - this.currentX) <= 2.0f && Math.abs(motionEvent.getY() - this.lastY) <= 2.0f) {
                            this.isDrawing = false;
                            invalidate();
                        } else {
                            this.prevX = this.currentX;
                            this.prevY = this.lastY;
                            this.currentX = motionEvent.getX();
                            this.lastY = motionEvent.getY();
                            isDrawing = false;
                            // A stroke with no movement at all commits nothing; it only reports
                            // the touch end.
                            if (this.downX == this.currentX && this.downY == this.lastY & this.downX == this.prevX && this.downY == this.prevY) {
                                if (this.loadingListener != null) {
                                    this.loadingListener.onTouchEnd();
                                }
                            } else {
                                // Adds the final segment up to the midpoint of the last two
                                // samples. Path points are stored in image coordinates, so the
                                // stroke survives later pan and zoom.
                                this.currentPath.quadTo(toImageX(this.prevX), toImageY(this.prevY), toImageX((this.currentX + this.prevX) / 2.0f), toImageY((this.lastY + this.prevY) / 2.0f));
                                commitStroke(RotatedPath.create(this.pen, this.shape, this.paintSize, this.color.getShader(), this.currentPath, this.rotation, this.centerX, this.centerY));
                                if (this.pen == Pen.HAND) {
                                    this.pointX = (int) toImageX(this.currentX);
                                    this.pointY = (int) toImageY(this.lastY);
                                    if (this.pointX > 0 && this.pointX < this.imageWidth && this.pointY > 0 && this.pointY < this.imageHeight) {
                                        this.points.add(new Point(this.pointX, this.pointY));
                                    }
                                }
                                invalidate();
                            }
                        }
                    } else {
                        invalidate();
                        if (this.loadingListener != null) {
                            this.loadingListener.onTouchEnd();
                        }
                    }
                }
            } else if (action != 2) {
                // A second finger ends the stroke. The partial path is committed through
                // drawPathToGraffiti, which skips commitStroke's listener callbacks.
                if (action == 5 && !this.isReadOnly) {
                    this.multiTouch = true;
                    removeCallbacks(this.showCursorTask);
                    if (this.isDrawing) {
                        int findPointerIndex = motionEvent.findPointerIndex(this.pointerId);
                        this.prevX = this.currentX;
                        this.prevY = this.lastY;
                        this.currentX = motionEvent.getX(findPointerIndex);
                        this.lastY = motionEvent.getY(findPointerIndex);
                        // Nudges the end by 1px so a stroke with no movement still has a segment
                        // to draw.
                        if (this.downX == this.currentX && this.downX == this.prevX && this.downY == this.lastY && this.downY == this.prevY) {
                            this.currentX += 1.0f;
                            this.lastY += 1.0f;
                        }
                        this.currentPath.quadTo(toImageX(this.prevX), toImageY(this.prevY), toImageX((this.currentX + this.prevX) / 2.0f), toImageY((this.lastY + this.prevY) / 2.0f));
                        RotatedPath rotatedPath = RotatedPath.create(this.pen, this.shape, this.paintSize, this.color.getShader(), this.currentPath, this.rotation, this.centerX, this.centerY);
                        drawPathToGraffiti(rotatedPath);
                        this.isDrawing = false;
                        invalidate();
                    }
                }
            } else if (!this.isReadOnly && motionEvent.findPointerIndex(this.pointerId) == motionEvent.getActionIndex()) {
                boolean startedDrawing;
                // Moving more than 10px before the press delay runs starts drawing at once.
                if (!this.multiTouch && this.tapPending && (Math.abs(motionEvent.getX() - this.tapStartX) > 10.0f || Math.abs(motionEvent.getY() - this.tapStartY) > 10.0f)) {
                    this.isDrawing = true;
                    this.tapPending = false;
                    removeCallbacks(this.showCursorTask);
                    startedDrawing = true;
                } else {
                    startedDrawing = false;
                }
                if (this.isDrawing) {
                    // 移动距离过小时忽略此次移动
                    if ((!startedDrawing || Math.abs(motionEvent.getX() - this.currentX) > 3.0f || Math.abs(motionEvent.getY() - this.lastY) > 3.0f) && (Math.abs(motionEvent.getX() - this.currentX) > 2.0f || Math.abs(motionEvent.getY() - this.lastY) > 2.0f)) {
                        this.prevX = this.currentX;
                        this.prevY = this.lastY;
                        this.currentX = motionEvent.getX();
                        this.lastY = motionEvent.getY();
                        // Keeps the running image-space box of the stroke; a touch down resets it
                        // to the start point.
                        this.bounds[0] = (int) Math.min((float) this.bounds[0], toImageX(this.currentX));
                        this.bounds[1] = (int) Math.min((float) this.bounds[1], toImageY(this.lastY));
                        this.bounds[2] = (int) Math.max((float) this.bounds[2], toImageX(this.currentX));
                        this.bounds[3] = (int) Math.max((float) this.bounds[3], toImageY(this.lastY));
                        this.currentPath.quadTo(toImageX(this.prevX), toImageY(this.prevY), toImageX((this.currentX + this.prevX) / 2.0f), toImageY((this.lastY + this.prevY) / 2.0f));
                        invalidate();
                        if (this.pen == Pen.HAND) {
                            this.pointX = (int) toImageX(this.currentX);
                            this.pointY = (int) toImageY(this.lastY);
                            if (this.pointX > 0 && this.pointX < this.imageWidth && this.pointY > 0 && this.pointY < this.imageHeight) {
                                this.points.add(new Point(this.pointX, this.pointY));
                            }
                        }
                    } else {
                        return true;
                    }
                }
                if (this.loadingListener != null) {
                    if (motionEvent.getPointerCount() == 1) {
                        // The flag is true while the finger is in the left half and above
                        // topBarHeight plus 68dp.
                        this.loadingListener.onMove(motionEvent.getX(), motionEvent.getY(), motionEvent.getX() < ((float) (getWidth() / 2)) && motionEvent.getY() < this.topBarHeight + DensityUtil.dpToPx(getContext(), 68.0f));
                    } else {
                        this.loadingListener.onTouchEnd();
                    }
                }
            }
        } else if (!this.isReadOnly) {
            // Drawing shows only after pressDelay (100ms for HAND, 50ms otherwise), so a quick
            // second finger can start a pinch without painting.
            this.points.clear();
            this.pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            this.prevX = motionEvent.getX();
            this.currentX = this.prevX;
            this.downX = this.currentX;
            this.prevY = motionEvent.getY();
            this.lastY = this.prevY;
            this.downY = this.lastY;
            this.currentPath = new Path();
            this.currentPath.moveTo(toImageX(this.currentX), toImageY(this.lastY));
            if (this.pen == Pen.HAND) {
                this.pressDelay = 100;

                this.pointX = (int) toImageX(this.downX);
                this.pointY = (int) toImageY(this.downY);
                if (this.pointX > 0 && this.pointX < this.imageWidth && this.pointY > 0 && this.pointY < this.imageHeight) {
                    this.points.add(new Point(this.pointX, this.pointY));
                }
            } else {
                this.pressDelay = 50;
            }
            if (this.loadingListener != null) {
                this.loadingListener.onTouchStart();
            }
            this.tapStartX = this.downX;
            this.bounds[0] = (int) toImageX(this.tapStartX);
            this.bounds[2] = (int) toImageX(this.downX);
            this.bounds[1] = (int) toImageY(this.downY);
            this.bounds[3] = (int) toImageY(this.downY);
            this.tapStartY = this.downY;
            this.tapPending = true;
            this.multiTouch = false;
            postDelayed(this.showCursorTask, (long) this.pressDelay);
        }
        return true;
    }


    /**
     * Screen = image * baseScale * scale + margin + translation. With baseScale 0.5, scale 2,
     * marginX 10 and transX 0, image x 100 maps to screen x 110.
     */
    public final float toScreenX(float imageX) {
        return (imageX * (this.baseScale * this.scale)) + this.marginX + this.transX;
    }


    public final float toScreenY(float imageY) {
        return (imageY * (this.baseScale * this.scale)) + this.marginY + this.transY;
    }


    /**
     * Returns the transY that puts image row imageY at screen row screenY. computeTransX does the
     * same for X; zoomAt and ZoomAnimator use both to hold the focus point still.
     */
    public final float fromImageY(float screenY, float imageY) {
        return (screenY - (this.baseScale * this.scale * imageY)) - this.marginY;
    }

    public void setBaseBitmap(Bitmap bitmap) {
        this.baseBitmap = bitmap;
    }

    public void setColor(int color) {
        this.color.setColor(color);
        invalidate();
    }


    public void setDashLineShowState(boolean show) {
        this.dashLineShown = show;
        invalidate();
    }

    public void setFullLineShowState(boolean show) {
        this.fullLineShown = show;
    }

    /**
     * graffitiBitmap becomes a mutable ARGB_8888 copy that strokes draw into, while sourceBitmap
     * keeps the caller's bitmap. The old copy is recycled unless it is the very bitmap passed in.
     */
    public synchronized void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            this.centerX = ((float) this.imageWidth) / 2.0f;
            this.centerY = ((float) this.imageHeight) / 2.0f;
            if (!(this.graffitiBitmap == null || this.graffitiBitmap == bitmap)) {
                this.graffitiBitmap.recycle();
            }

            this.graffitiBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.sourceBitmap = bitmap;
            initGraffiti();
        }
    }


    public void setIsDrawableOutside(boolean outside) {
        this.isDrawableOutside = outside;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }


    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    /**
     * Maps a size of 10..40 linearly onto minPaintSize..maxPaintSize. With min 27 and max 120,
     * size 20 gives 93 * 10 / 30 + 27 = 58. The result is divided by scale so the on-screen width
     * stays the same at any zoom.
     */
    public void setPaintSize(float size) {
        this.paintSize = 10.0f;
        this.paintSize = ((((float) (this.maxPaintSize - this.minPaintSize)) * (size - this.paintSize)) / 30.0f) + ((float) this.minPaintSize);
        this.targetPaintSize = this.paintSize;
        this.paintSize /= this.scale;
        invalidate();
    }

    public void setPen(Pen pen) {
        if (pen == null) {
            return;
        }
        this.pen = pen;
        resetMatrices();
        invalidate();
    }

    public void setScale(float scale) {
        zoomAt(scale, 0.0f, 0.0f);
    }

    public void setShape(StringDecoder shape) {
        if (shape == null) {
            return;
        }
        this.shape = shape;
        invalidate();
    }

    public final float toImageX(float screenX) {
        return (screenX - this.marginX - this.transX) / (this.baseScale * this.scale);
    }

    /**
     * Unlike toImageX, this also subtracts offset, so the drawn point sits offset screen pixels
     * above the finger. When offset is non-zero this is not the inverse of toScreenY.
     */
    public final float toImageY(float screenY) {
        return ((screenY - this.marginY) - this.transY) / (this.baseScale * this.scale) - ((float) this.offset) / (this.baseScale * this.scale);
    }

    // 限制平移范围，有修正时重置矩阵
    public final void clampTranslation() {
        boolean changed = false;

        if (((float) this.scaledWidth) * this.scale < ((float) getWidth())) {
            if (this.transX + this.marginX < ((float) (-this.halfViewWidth))) {
                this.transX = (-this.marginX) - ((float) this.halfViewWidth);
                changed = true;
            } else if (this.transX + this.marginX + (((float) this.scaledWidth) * this.scale) > ((float) (getWidth() + this.halfViewWidth))) {
                this.transX = (((float) getWidth()) - this.marginX) - (((float) this.scaledWidth) * this.scale) + ((float) this.halfViewWidth);
                changed = true;
            }
        } else if (this.transX + this.marginX > ((float) this.halfViewWidth)) {
            this.transX = (-this.marginX) + ((float) this.halfViewWidth);
            changed = true;
        } else if (this.transX + this.marginX + (((float) this.scaledWidth) * this.scale) < ((float) (getWidth() - this.halfViewWidth))) {
            this.transX = (((float) getWidth()) - this.marginX) - (((float) this.scaledWidth) * this.scale) - ((float) this.halfViewWidth);
            changed = true;
        }

        if (((float) this.scaledHeight) * this.scale < ((float) getHeight())) {
            if (this.transY + this.marginY < ((float) (-this.halfViewHeight))) {
                this.transY = (-this.marginY) - ((float) this.halfViewHeight);
                changed = true;
            } else if (this.transY + this.marginY + (((float) this.scaledHeight) * this.scale) > ((float) (getHeight() + this.halfViewHeight))) {
                this.transY = (((float) getHeight()) - this.marginY) - (((float) this.scaledHeight) * this.scale) + ((float) this.halfViewHeight);
                changed = true;
            }
        } else if (this.transY + this.marginY > ((float) this.halfViewHeight)) {
            this.transY = (-this.marginY) + ((float) this.halfViewHeight);
            changed = true;
        } else if (this.transY + this.marginY + (((float) this.scaledHeight) * this.scale) < ((float) (getHeight() - this.halfViewHeight))) {
            this.transY = (((float) getHeight()) - this.marginY) - (((float) this.scaledHeight) * this.scale) - ((float) this.halfViewHeight);
            changed = true;
        }

        if (changed) {
            resetMatrices();
        }

    }


    public void resetZoom() {
        this.scale = 1.0f;
        this.transX = 0.0f;
        this.transY = 0.0f;
        this.paintSize = this.targetPaintSize / this.scale;
        clampTranslation();
        invalidate();
    }

    /**
     * Both matrices end up as identity.
     */
    public final void resetMatrices() {
        this.handMatrix.reset();
        this.eraserMatrix.reset();
        this.eraserMatrix.set(this.handMatrix);
    }

    public final void initGraffiti() {
        if (this.sourceBitmap != null) {
            if (this.graffitiBitmap == null) {
                this.graffitiBitmap = Bitmap.createBitmap(this.sourceBitmap).copy(Bitmap.Config.ARGB_8888, true);
            }
            this.graffitiCanvas = new Canvas(this.graffitiBitmap);
            this.graffitiCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, this.strokePaint);
        }
    }

    public void onBitmapChanged() {
    }

    /**
     * Steps maskIndex back (never below 0) and loads that snapshot. On a cache miss it uses a
     * blank maskWidth x maskHeight bitmap. It returns with no change if the mask size is zero,
     * although maskIndex has already moved.
     */
    public final void undoMask() {
        String key = maskIndex > 0
                ? "mask_cache_temp" + --maskIndex
                : "mask_cache_temp" + maskIndex;
        Bitmap bitmap = DoodleMaskCache.getInstance().get(key);
        if (bitmap == null || bitmap.isRecycled()) {
            if (maskWidth == 0 || maskHeight == 0) return;
            if (graffitiBitmap != null && !graffitiBitmap.isRecycled()) {
                bitmap = BitmapUtil.createBitmap(maskWidth, maskHeight);
            }
        }
        // setImageBitmap ignores null, so if graffitiBitmap is gone and the cache missed, nothing
        // changes.
        setImageBitmap(bitmap);
        invalidate();
    }


    /**
     * Same as undoMask, but steps forward, never past lastSavedMaskIndex.
     */
    public final void redoMask() {
        String key = maskIndex < lastSavedMaskIndex
                ? "mask_cache_temp" + ++maskIndex
                : "mask_cache_temp" + maskIndex;

        Bitmap bitmap = DoodleMaskCache.getInstance().get(key);
        if (bitmap == null || bitmap.isRecycled()) {
            if (maskWidth == 0 || maskHeight == 0) return;
            if (graffitiBitmap != null && !graffitiBitmap.isRecycled()) {
                bitmap = BitmapUtil.createBitmap(maskWidth, maskHeight);
            }
        }
        setImageBitmap(bitmap);
        invalidate();
    }


    /**
     * Runs at once on the calling (UI) thread, so undo, redo and a new bitmap never race it. It
     * bumps maskIndex, stores a copy of graffitiBitmap under that index and sets
     * lastSavedMaskIndex to it, so redo steps past the new index are dropped. An existing entry
     * under the same key is removed first.
     */
    public final void cacheMask() {
        Task.call(() -> {
            String key = "mask_cache_temp" + ++maskIndex;

            if (DoodleMaskCache.getInstance().contains(key)) {
                DoodleMaskCache.getInstance().remove(key);
            }

            Bitmap copy = graffitiBitmap.copy(Bitmap.Config.ARGB_8888, true);


            DoodleMaskCache.getInstance().put(key, copy);
            lastSavedMaskIndex = maskIndex;

            return null;
        });
    }


    /**
     * Listener order is onPrepare, then onTouchEnd, then onAnimationEnd 500ms later.
     */
    public final void commitStroke(RotatedPath rotatedPath) {
        if (loadingListener != null) {
            loadingListener.onPrepare();
            loadingListener.onTouchEnd();
        }


        drawPathToGraffiti(rotatedPath);

        if (loadingListener != null) {
            postDelayed(() -> loadingListener.onAnimationEnd(), 500);
        }
    }

    public final void applyPen(Pen pen, Paint paint, Matrix matrix, PenColor color, int rotation) {
        strokePaint.setColor(android.graphics.Color.BLACK);

        switch (pen) {
            case HAND:
                paint.setShader(null);
                tempMatrix.reset();

                // A bitmap-backed color is rotated about the image center with width and height
                // swapped for 90 and 270. For a 400x200 image, the swapped center is (100, 200),
                // and the translate is (100, -100).
                if (color.getType() == PenColor.Type.BITMAP && this.rotation != 0) {
                    float cx = centerX;
                    float cy = centerY;

                    if (this.rotation == 90 || this.rotation == 270) {
                        float temp = cx;
                        cx = cy;
                        cy = temp;
                    }

                    tempMatrix.postRotate(this.rotation, cx, cy);

                    if (Math.abs(this.rotation) == 90 || Math.abs(this.rotation) == 270) {
                        tempMatrix.postTranslate(cy - cx, -(cy - cx));
                    }
                }

                color.applyTo(paint, tempMatrix);
                break;

            case ERASER:
                if (shader == null) break;
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                break;

            case NONO:
            default:
                break;
        }
    }


    public final void drawPath(Canvas canvas, Pen pen, Paint paint, Path path,
                          Matrix matrix, PenColor color, int rotation) {
        applyPen(pen, paint, matrix, color, rotation);
        paint.setStyle(Paint.Style.STROKE);
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
    }


    /**
     * Every committed stroke becomes a new undo snapshot and clears redo.
     */
    public final void drawPathToGraffiti(RotatedPath path) {
        drawSavedPath(graffitiCanvas, path);
        cacheMask();
        undoRedoBar.setUndoEnabled(true);
        undoRedoBar.setRedoEnabled(false);
    }


    /**
     * Only HAND_WRITE paths are drawn. Eraser strokes also set hasMaskContent.
     */
    public final void drawSavedPath(Canvas canvas, RotatedPath path) {
        strokePaint.setStrokeWidth(path.strokeWidth);
        if (path.shape == StringDecoder.HAND_WRITE) {
            hasMaskContent = true;
            drawPath(canvas, path.pen, strokePaint,
                    path.getPath(rotation),
                    path.getMatrix(rotation),
                    path.penColor, path.rotation);
        }
    }


    public final void drawCursor(Canvas canvas) {
        if (this.pen == Pen.NONO) return;

        canvas.save();

        // Pins the cursor to the view center when there is no position yet or while the guide
        // lines show. The finger position in currentX and lastY is left as it is.
        float cursorX = this.currentX;
        float cursorY = this.lastY;
        if (cursorX == 0.0f || this.dashLineShown) {
            cursorX = ((float) getWidth()) / 2.0f;
        }

        if (cursorY == 0.0f || this.dashLineShown) {
            cursorY = ((float) getHeight()) / 2.0f;
        }

        float offsetStrokeWidth = ((float) this.cursorStrokeWidth) / this.scale;
        float imageX = toImageX(cursorX);
        float imageY = toImageY(cursorY);
        float radius = this.paintSize / 2.0f;
        this.cursorPaint.setStyle(Paint.Style.FILL);
        this.cursorPaint.setStrokeWidth(0.0f);
        this.cursorPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawCircle(imageX, imageY, radius, this.cursorPaint);

        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setColor(-1);
        this.cursorPaint.setStrokeWidth(offsetStrokeWidth);
        canvas.drawCircle(imageX, imageY, radius, this.cursorPaint);
        if (dashLineShown && fullLineShown) {
            // Joins the cursor to the finger position, offset pixels below it.
            float offstY = imageY + ((float) this.offset) / (this.baseScale * this.scale);
            canvas.drawLine(imageX, offstY, imageX, imageY, this.crossPaint);
        }
        canvas.restore();
    }


    public void setEditBitmap(Bitmap mask, boolean readOnly) {
        isReadOnly = readOnly;
        baseBitmap = mask;
        invalidate();
    }

    public void setColor(Bitmap bitmap) {
        this.color.setBitmap(bitmap);
        invalidate();
    }

    public final float computeTransX(float currentX, float scaledX) {
        return (-scaledX * (baseScale * scale)) + currentX - marginX;
    }

    public void setTranslation(float transX, float transY) {
        this.transX = transX;
        this.transY = transY;
        clampTranslation();
        resetMatrices();
        invalidate();
    }

    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
    }

    public final void drawGrid(Canvas canvas) {
        if (this.dashLineShown) {
            // currentY holds the view's horizontal center and offsetStrokeWidth its vertical
            // center.
            float currentY = (((float) getWidth()) * 1.0f) / 2.0f;
            float offsetStrokeWidth = (((float) getHeight()) * 1.0f) / 2.0f;
            canvas.drawLine(0.0f, offsetStrokeWidth, (float) getWidth(), offsetStrokeWidth, this.gridPaint);
            canvas.drawLine(currentY, 0.0f, currentY, (float) getHeight(), this.gridPaint);

            if (this.centerMarker != null) {
                canvas.drawBitmap(this.centerMarker,
                        currentY - this.centerMarker.getWidth() / 2.0f,
                        offsetStrokeWidth - this.centerMarker.getHeight() / 2.0f,
                        (Paint) null);
                // Marks the point offset pixels above the center, where drawing lands when offset
                // is in use.
                canvas.drawBitmap(this.centerMarker,
                        currentY - this.centerMarker.getWidth() / 2.0f,
                        (offsetStrokeWidth - ((float) this.offset)) - this.centerMarker.getHeight() / 2.0f,
                        (Paint) null);
            }
        }
    }


    /**
     * The canvas stays translated and scaled for everything below, so all drawing uses image
     * coordinates. The inner save and restore limits the clip to the image content and leaves the
     * cursor unclipped.
     */
    public final void drawContent(Canvas canvas) {
        canvas.translate(this.marginX + this.transX, this.marginY + this.transY);
        canvas.scale(this.baseScale * this.scale, this.baseScale * this.scale);
        canvas.save();

        if (!isDrawableOutside) {
            canvas.clipRect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            canvas.drawBitmap(baseBitmap, 0f, 0f, null);
        }

        if (!isReadOnly) {
            // maskPaint has alpha 128, so the mask shows at half opacity over the base image.
            canvas.drawBitmap(graffitiBitmap, 0f, 0f, maskPaint);
        }

        if (isDrawing) {
            strokePaint.setStrokeWidth(paintSize);
            if (this.shape == StringDecoder.HAND_WRITE && this.currentPath != null) {
                if (this.pen == Pen.HAND) {
                    drawPath(canvas, pen, strokePaint, this.currentPath, handMatrix, color, rotation);
                } else if (this.pen == Pen.ERASER) {
                    drawPath(canvas, pen, strokePaint, this.currentPath, eraserMatrix, color, rotation);
                }
            }
        }

        canvas.restore();
        drawCursor(canvas);
    }


    /**
     * focusX and focusY are image coordinates. That point keeps its screen position across the
     * zoom. setScale uses the image origin as the focus.
     */
    public void zoomAt(float newScale, float focusX, float focusY) {
        float screenX = toScreenX(focusX);
        float screenY = toScreenY(focusY);
        this.scale = newScale;
        this.transX = computeTransX(screenX, focusX);
        this.transY = fromImageY(screenY, focusY);
        // Keeps the on-screen brush width constant as scale changes.
        this.paintSize = this.targetPaintSize / this.scale;
        clampTranslation();
        resetMatrices();
        invalidate();
    }

    public void zoomTo(float toScale, float imageFocusX, float imageFocusY, boolean animate) {
        if (animate) {
            post(new ZoomAnimator(getScale(), toScale, imageFocusX, imageFocusY));
        } else {
            zoomAt(toScale, imageFocusX, imageFocusY);
        }
    }


    public void bindPage(CutoutPage cutoutPage) {
    }


    /**
     * If memory runs out, returns the input bitmap unchanged and skips the cleanup calls.
     */
    public Bitmap renderBitmap(DoodleFilter appContext, Bitmap sourceBitmap) {
        try {
            CropFilterRenderer task = new CropFilterRenderer(appContext);
            CropFilterCanvas tracker = new CropFilterCanvas(sourceBitmap.getWidth(), sourceBitmap.getHeight());
            tracker.setTask(task);
            task.setSource(sourceBitmap, false);
            Bitmap result = tracker.getBitmap();
            appContext.close();
            task.finish();
            tracker.release();
            return result;
        } catch (OutOfMemoryError error) {
            return sourceBitmap;
        }
    }

    public Bitmap extractMask(Bitmap bitmap, boolean flag) {
        if (!hasMaskContent) return null;
        return extractMask(bitmap, flag, null);
    }

    /**
     * Finds the box of mask-red pixels in graffitiBitmap and crops the given bitmap to it. The
     * input bitmap is recycled on every path past the two early null returns, so callers must not
     * reuse it.
     */
    public final Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        int left;
        int top;
        int right;
        int bottom;

        if (graffitiBitmap == null || graffitiBitmap.isRecycled()) {
            return null;
        }

        int width = graffitiBitmap.getWidth();
        int height = graffitiBitmap.getHeight();
        int totalPixels = width * height;
        int[] pixels = new int[totalPixels];
        graffitiBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        left = maskWidth;
        top = maskHeight;
        right = 0;
        bottom = 0;

        if (left <= 0 || top <= 0) {
            return null;
        }

        // 查找红色蒙版像素的边界
        for (int i = 0; i < totalPixels; i++) {
            int pixel = pixels[i];
            int alpha = Color.alpha(pixel);
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);

            // Pixels that processMask wrote with alpha 2 fall below the alpha test, so only
            // painted mask areas count.
            if (alpha > 20 && red > 200 && green < 10 && blue < 10) {
                // Uses maskWidth as the row stride, so graffitiBitmap must be exactly maskWidth
                // pixels wide for x and y to be right.
                int x = i % maskWidth;
                int y = i / maskWidth;

                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
        }

        // With no matching pixel, left stays at maskWidth and right at 0. The width is then
        // negative, and the crop falls back to twice paintSize.
        width = right - left;
        int cropWidth = (width > 0) ? width : (int) this.paintSize * 2;

        int actualHeight = bottom - top;
        int cropHeight = (actualHeight > 0) ? actualHeight : (int) (this.paintSize * 2.0f);

        if (left + cropWidth > bitmap.getWidth()) {
            bitmap.recycle();
            return null;
        }

        if (top + cropHeight > bitmap.getHeight()) {
            bitmap.recycle();
            return null;
        }

        // rect gets the raw right and bottom found, not left + cropWidth.
        if (rect != null) {
            rect.set(left, top, right, bottom);
        }

        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
        bitmap.recycle();
        return cropped;
    }

    /**
     * Returns null when nothing has been painted.
     */
    public Bitmap extractMask(Bitmap bitmap, boolean shouldCrop, Rect rect) {
        Bitmap mask;

        if (!hasMaskContent) return null;

        BitmapFilter appContext2 = new MaskFilter();

        appContext2.setSource(this.graffitiBitmap);

        mask = renderBitmap(appContext2, bitmap);
        return shouldCrop ? cropBitmap(mask, rect) : mask;
    }

    /**
     * Brush sizes run from 2.5% to 13% of the screen width, with the maximum capped at 40dp. On a
     * 1080px screen that is 27 and 140, then the cap applies. setPaintSize must run after these
     * limits are set.
     */
    public void initialize() {
        int width = DisplayUtil.getScreenWidth(getContext());
        this.screenWidth = width;
        this.minPaintSize = (int) (width * 0.025f);
        if ((this.maxPaintSize = (int) (width * 0.13f)) > DisplayUtil.dpToPx(getContext(), 40.0f)) {
            this.maxPaintSize = DisplayUtil.dpToPx(getContext(), 40.0f);
        }
        this.scale = 1.0f;
        // -65536 is opaque red (0xFFFF0000), the color cropBitmap looks for.
        this.color = new PenColor(-65536);
        this.strokePaint = new Paint();
        this.strokePaint.setStrokeWidth(this.paintSize);
        this.strokePaint.setColor(this.color.getColor());
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.paintSize = this.minPaintSize;
        this.whitePaint = new Paint();
        this.whitePaint.setColor(-1);
        this.whitePaint.setAntiAlias(true);
        this.whitePaint.setStyle(Paint.Style.FILL);
        this.whitePaint.setStrokeJoin(Paint.Join.ROUND);
        this.whitePaint.setStrokeCap(Paint.Cap.ROUND);
        this.gridPaint = new Paint();
        this.gridPaint.setColor(Color.parseColor("#90FFFFFF"));
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 0.5f));
        this.gridPaint.setPathEffect(new DashPathEffect(new float[]{12.0f, 12.0f}, 0.0f));
        this.crossPaint = new Paint();
        this.crossPaint.setColor(-1);
        this.crossPaint.setAntiAlias(true);
        this.crossPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0f));
        this.centerMarker = BitmapFactory.decodeResource(getResources(), R.drawable.afp);
        this.cursorPaint = new Paint();
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeJoin(Paint.Join.ROUND);
        this.cursorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pen = Pen.NONO;
        this.shape = StringDecoder.HAND_WRITE;
        this.handMatrix = new Matrix();
        this.eraserMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.gestureHandler = new GestureHandler(getContext(), new ScaleListener());
        this.topBarHeight = DisplayUtil.dpToPx(getContext(), 120.0f);
        setPaintSize(20.0f);
        this.gestureDetector = new GestureDetector(getContext(), this.doubleTapListener);
        // This listener sees events before onTouchEvent. Returning false lets onTouchEvent still
        // receive them. Events with more than one pointer also go to the pinch and pan handler.
        setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            if (motionEvent.getPointerCount() > 1) {
                this.gestureHandler.onTouchEvent(motionEvent);
            }
            return false;
        });
        this.maskPaint.setAlpha(128);
    }


    /**
     * Fits the image inside the view, keeping its aspect ratio, and centers it. A 2000x1000 image
     * in a 1000x1000 view gives baseScale 0.5, a 1000x500 image area, marginX 0 and marginY 250.
     */
    public void updateBaseLayout() {
        if (this.sourceBitmap == null) {
            return;
        }
        this.shader = new BitmapShader(this.sourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        float imageWidth = (float) this.sourceBitmap.getWidth();
        float imageHeight = (float) this.sourceBitmap.getHeight();
        float widthRatio = (imageWidth * 1.0f) / ((float) getWidth());
        float heightRatio = (imageHeight * 1.0f) / ((float) getHeight());
        if (widthRatio > heightRatio) {
            this.baseScale = 1.0f / widthRatio;
            this.scaledWidth = getWidth();
            this.scaledHeight = (int) (imageHeight * this.baseScale);
        } else {
            this.baseScale = 1.0f / heightRatio;
            this.scaledWidth = (int) (imageWidth * this.baseScale);
            this.scaledHeight = getHeight();
        }
        this.marginX = ((float) (getWidth() - this.scaledWidth)) / 2.0f;
        this.marginY = ((float) (getHeight() - this.scaledHeight)) / 2.0f;

        initGraffiti();
        resetMatrices();
        // Passes 1dp expressed in image pixels.
        ImageUtil.setSize(DisplayUtil.dpToPx(getContext(), 1.0f) / this.baseScale);
        invalidate();
    }


    /**
     * The half sizes set how far clampTranslation lets the image move past the view edges.
     */
    public void setViewSize(int width, int height) {
        this.halfViewWidth = width / 2;
        this.halfViewHeight = height / 2;
    }

    public void processMask(Bitmap bitmap, AdStyle callback, boolean useAlpha) {
        processMaskInternal(bitmap, callback, useAlpha, false);
    }


    /**
     * Turns the bitmap into a red mask off the UI thread, then installs it on the UI thread as a
     * new undo step. The result is built as maskWidth x maskHeight, so the input pixel count must
     * match that.
     */
    public void processMaskInternal(Bitmap bitmap, final AdStyle callback, final boolean useAlpha, final boolean keepOriginal) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Task.callInBackground(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    if (keepOriginal) {
                        hasMaskContent = true;
                        return bitmap;
                    }

                    int length = bitmap.getWidth() * bitmap.getHeight();
                    int[] pixels = new int[length];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // 转换为红色蒙版，保留透明度
                    for (int i = 0; i < length; i++) {
                        int alpha;
                        // Coverage comes from the alpha channel or, when useAlpha is false, from
                        // the blue channel.
                        if (useAlpha) {
                            alpha = Color.alpha(pixels[i]);
                        } else {
                            alpha = Color.blue(pixels[i]);
                        }
                        // hasMaskContent is set only when some pixel is above 128. A mask made
                        // only of faint pixels still installs, but extractMask returns null for
                        // it.
                        if (alpha > 128) {
                            hasMaskContent = true;
                        }
                        if (alpha > 20) {
                            pixels[i] = Color.argb(alpha, 255, 0, 0);
                        } else {
                            // Near-transparent pixels keep alpha 2, not 0, which stays below
                            // cropBitmap's alpha threshold of 20.
                            pixels[i] = Color.argb(2, 255, 0, 0);
                        }
                    }
                    return Bitmap.createBitmap(pixels, maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
                }
            }).continueWith(new Continuation<Bitmap, Void>() {
                @Override
                public Void then(Task<Bitmap> bitmapTask) {
                    Bitmap result = bitmapTask.getResult();
                    if (result != null && !result.isRecycled()) {
                        setImageBitmap(result);
                        cacheMask();
                        invalidate();
                        undoRedoBar.setUndoEnabled(true);
                        undoRedoBar.setRedoEnabled(false);
                        if (callback != null) {
                            callback.onDone();
                        }
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }


    /**
     * The bitmap is allocated once at the view size of the first call and reused, so each call
     * overwrites the previous result.
     */
    public Bitmap captureViewBitmap(float x, float y) {
        if (this.viewBitmap == null) {
            this.viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.viewBitmap);
        }
        Canvas canvas = this.maskCanvas;
        if (canvas != null) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            draw(this.maskCanvas);
        }
        return this.viewBitmap;
    }


    /**
     * Steps one snapshot back, then enables redo, and enables undo only while earlier snapshots
     * remain.
     */
    public void finishEditing() {
        undoMask();
        undoRedoBar.setRedoEnabled(true);
        undoRedoBar.setUndoEnabled(maskIndex > 0);
    }


    public boolean hasMaskContent() {
        return this.hasMaskContent;
    }


    /**
     * Steps one snapshot forward. Redo stays enabled only while newer snapshots remain.
     */
    public void refreshMask() {
        redoMask();
        undoRedoBar.setUndoEnabled(true);
        undoRedoBar.setRedoEnabled(this.maskIndex < this.lastSavedMaskIndex);
    }

    /**
     * Only graffitiBitmap is recycled here; the other bitmaps are just dropped.
     */
    public void release() {
        if (!(this.graffitiBitmap == null || this.graffitiBitmap.isRecycled())) {
            this.graffitiBitmap.recycle();
            this.graffitiBitmap = null;
        }

        this.sourceBitmap = null;
        this.baseBitmap = null;
        this.centerMarker = null;
        this.viewBitmap = null;
        this.maskCanvas = null;
        this.graffitiCanvas = null;
        this.shader = null;
        destroyDrawingCache();
    }


    /**
     * The caller takes ownership of the bitmap. This view no longer recycles it, and onDraw draws
     * nothing until a new bitmap is set.
     */
    public Bitmap detachBitmap() {
        Bitmap bitmap = this.graffitiBitmap;
        this.graffitiBitmap = null;
        return bitmap;
    }


    public class ScaleListener extends GestureHandler.GestureAdapter {
        public Float lastFocusX;
        public Float lastFocusY;
        public float focusX;
        public float focusY;
        public float imageFocusX;
        public float imageFocusY;

        public ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            this.lastFocusX = null;
            this.lastFocusY = null;
            return true;
        }

        /**
         * Pans by how far the focus moved since the last event, then zooms about the focus, with
         * scale kept within 1..8.
         */
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            this.focusX = scaleGestureDetector.getFocusX();
            this.focusY = scaleGestureDetector.getFocusY();
            this.imageFocusX = DoodleView.this.toImageX(this.focusX);
            this.imageFocusY = DoodleView.this.toImageY(this.focusY);
            // The first event after onScaleBegin has no earlier focus, so it only zooms.
            if (!(this.lastFocusX == null || this.lastFocusY == null)) {
                DoodleView.this.setTranslation(DoodleView.this.getTransX() + (this.focusX - this.lastFocusX.floatValue()), DoodleView.this.getTransY() + (this.focusY - this.lastFocusY.floatValue()));
            }
            float scale = DoodleView.this.getScale() * scaleGestureDetector.getScaleFactor();
            if (scale > 8.0f) {
                scale = 8.0f;
            } else if (scale < 1.0f) {
                scale = 1.0f;
            }
            DoodleView.this.zoomAt(scale, this.imageFocusX, this.imageFocusY);
            this.lastFocusX = Float.valueOf(this.focusX);
            this.lastFocusY = Float.valueOf(this.focusY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are old minus new positions, so they are subtracted.
            DoodleView.this.setTranslation(DoodleView.this.getTransX() - distanceX, DoodleView.this.getTransY() - distanceY);
            return true;
        }
    }

    public enum StringDecoder {
        HAND_WRITE
    }

    public enum Pen {
        HAND, ERASER, NONO
    }


    public interface AdStyle {
        void onDone();
    }


    public interface LoadingListener {
        void onTouchEnd();

        void onAnimationEnd();

        void onTouchStart();

        void onPrepare();

        void onMove(float x, float y, boolean flag);
    }

    /**
     * The focus is in image coordinates, despite the constructor parameter names.
     */
    public class ZoomAnimator implements Runnable {
        public final float endScale;
        public final float focusX;
        public final float focusY;
        public final long startTime;
        public final float startTransX;
        public final float startTransY;
        public final float startScale;

        public ZoomAnimator(float startZoom, float endZoom, float screenX, float screenY) {
            this.focusX = screenX;
            this.focusY = screenY;
            this.startTime = System.currentTimeMillis();
            this.startScale = startZoom;
            this.endScale = endZoom;
            this.startTransX = DoodleView.this.transX;
            this.startTransY = DoodleView.this.transY;
        }

        @Override
        public void run() {
            float progress = interpolatedProgress();
            float zoom = this.startScale + ((this.endScale - this.startScale) * progress);
            float px = DoodleView.this.toScreenX(this.focusX);
            float py = DoodleView.this.toScreenY(this.focusY);
            DoodleView.this.scale = zoom;
            // When zooming back to 1, the translation eases to 0 instead of holding the focus
            // still.
            if (this.endScale == 1.0f) {
                DoodleView.this.transX = this.startTransX * (1.0f - progress);
                DoodleView.this.transY = this.startTransY * (1.0f - progress);
            } else {
                DoodleView.this.transX = DoodleView.this.computeTransX(px, this.focusX);
                DoodleView.this.transY = DoodleView.this.fromImageY(py, this.focusY);
            }
            DoodleView.this.paintSize = DoodleView.this.targetPaintSize / DoodleView.this.scale;
            DoodleView.this.clampTranslation();
            DoodleView.this.resetMatrices();
            DoodleView.this.invalidate();
            // Re-posts itself every frame until the 200ms run is done.
            if (progress < 1.0f) {
                ViewPostUtil.post(DoodleView.this, this);
            }
        }

        public final float interpolatedProgress() {
            float p = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) * 1.0f / 200.0f);
            return DoodleView.this.interpolator.getInterpolation(p);
        }
    }

}
