package app.main.module.ui.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.main.module.ui.cutout.app.SubjectCutResult;
import app.media.DensityUtil;

/**
 * The brush of the cutout page. It shows the photo with the mask of the subject laid over it in
 * translucent red, and lets the user paint more of the subject (HAND) or rub parts of it out
 * (ERASER) with one finger, zoom with two fingers or a double tap, and step back and forth through
 * the changes. The mask is a bitmap of the photo's size: a pixel belongs to the subject when it is
 * mask red with an alpha above 20, and that alpha is how much of it belongs.
 *
 * Strokes are stamped into the mask pixel by pixel, so a cut comes out the same on any canvas.
 */
public class CutoutBrushView extends View {

    /** What a finger does on the photo. */
    public enum PenType {
        HAND, ERASER, NONO
    }

    /** The cutout page side of the brush: touches, and loading while a change is applied. */
    public interface GraffitiCallback {
        /** A touch ended: the magnifier goes away. */
        void onHide();

        /** A change has been applied. */
        void onRetry();

        /** A change is being applied. */
        void setLoadingState();

        /** A touch began. */
        void onRequestRetry();

        /**
         * A finger moved to x, y (view pixels); {@code real} is true while it is in the top left,
         * where the magnifier must move to the right.
         */
        void onTouchDown(float x, float y, boolean real);
    }

    /** Told when a mask handed to the brush is in place. */
    public interface ToolCallback {
        void onGraffitiReady();
    }

    public static final int MASK_COLOR = 0xFFFF0000;
    public static final int MAX_HISTORY = 20;

    public final GraffitiStateListener stateListener;
    public GraffitiCallback listener;
    public GraffitiCallback loadingListener;

    public Bitmap baseBitmap;
    public Bitmap sourceBitmap;
    public Bitmap graffitiBitmap;
    public int[] maskPixels;
    public int maskWidth;
    public int maskHeight;
    public int imageWidth;
    public int imageHeight;
    public boolean isReadOnly;
    public boolean enabled;
    public boolean hasMaskContent;
    public boolean isDrawableOutside;

    public final List<int[]> history = new ArrayList<>();
    public int historyIndex = -1;

    public PenType pen = PenType.NONO;
    public float targetPaintSize;
    public int minPaintSize;
    public int maxPaintSize;
    public int offset;
    public boolean dashLineShown;
    public boolean fullLineShown;

    public float scale = 1.0f;
    public float transX;
    public float transY;
    public float baseScale = 1.0f;
    public float marginX;
    public float marginY;
    public int scaledWidth;
    public int scaledHeight;
    public int halfViewWidth;
    public int halfViewHeight;

    public boolean isDrawing;
    public boolean multiTouch;
    public float lastX;
    public float lastY;
    public float lastImageX;
    public float lastImageY;
    public boolean strokeChanged;

    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap centerMarker;
    public Bitmap viewBitmap;
    public Canvas viewCanvas;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public float lastFocusX;
    public float lastFocusY;

    public CutoutBrushView(Context context, GraffitiStateListener stateListener) {
        super(context);
        this.stateListener = stateListener;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Brush sizes run from 2.5% to 13% of the screen width, at most 40dp.
        minPaintSize = Math.max(1, (int) (width * 0.025f));
        maxPaintSize = Math.min((int) (width * 0.13f), DensityUtil.dpToPx(context, 40.0f));
        if (maxPaintSize < minPaintSize) {
            maxPaintSize = minPaintSize;
        }
        maskPaint.setAlpha(128);
        gridPaint.setColor(Color.parseColor("#90FFFFFF"));
        gridPaint.setStrokeWidth(DensityUtil.dpToPx(context, 0.5f));
        gridPaint.setPathEffect(new DashPathEffect(new float[]{12.0f, 12.0f}, 0.0f));
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(DensityUtil.dpToPx(context, 1.0f));
        centerMarker = BitmapFactory.decodeResource(getResources(), R.drawable.afp);
        setPaintSize(20.0f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                setTranslation(transX + focusX - lastFocusX, transY + focusY - lastFocusY);
                lastFocusX = focusX;
                lastFocusY = focusY;
                float newScale = Math.max(1.0f, Math.min(8.0f, scale * detector.getScaleFactor()));
                zoomAt(newScale, toImageX(focusX), toImageYRaw(focusY));
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomAt(scale != 1.0f ? 1.0f : 4.0f, toImageX(e.getX()), toImageYRaw(e.getY()));
                if (scale == 1.0f) {
                    transX = 0;
                    transY = 0;
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setListener(GraffitiCallback listener) {
        this.listener = listener;
    }

    public void setLoadingListener(GraffitiCallback loadingListener) {
        this.loadingListener = loadingListener;
    }

    /** Size the mask has: that of the photo. */
    public void setBitmapSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
    }

    /** Size of the area the view may be panned by: half of it on each side. */
    public void setSize(int width, int height) {
        halfViewWidth = width / 2;
        halfViewHeight = height / 2;
    }

    public void setIsDrawableOutside(boolean outside) {
        isDrawableOutside = outside;
    }

    /** The photo the subject is cut from. */
    public void setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
        invalidate();
    }

    /**
     * Shows {@code bitmap} under the mask; read-only shows it alone and takes no strokes (the
     * preview of the cut).
     */
    public void setTouchSize(Bitmap bitmap, boolean readOnly) {
        isReadOnly = readOnly;
        baseBitmap = bitmap;
        updateBaseLayout();
        invalidate();
    }

    /** The mask layer: a copy of {@code bitmap} becomes the mask that strokes change. */
    public synchronized void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        sourceBitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        int[] pixels = new int[imageWidth * imageHeight];
        bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        setMaskPixels(pixels);
        updateBaseLayout();
    }

    /** Lets fingers paint again (after a read-only preview). */
    public void setEnabledFlag() {
        enabled = true;
        isReadOnly = false;
    }

    /** Shows the brush over the photo. */
    public void showPanel() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Back to the whole photo at scale 1, with no history. */
    public void reset() {
        scale = 1.0f;
        transX = 0;
        transY = 0;
        history.clear();
        historyIndex = -1;
        hasMaskContent = false;
        updateBaseLayout();
        invalidate();
    }

    public void setPen(PenType pen) {
        if (pen != null) {
            this.pen = pen;
            invalidate();
        }
    }

    /** Brush size from 10 to 40, mapped onto the smallest to the largest brush. */
    public void setPaintSize(float size) {
        targetPaintSize = (maxPaintSize - minPaintSize) * (size - 10.0f) / 30.0f + minPaintSize;
        invalidate();
    }

    /** Brush width on the screen, in pixels. */
    public float getPaintSize() {
        return targetPaintSize;
    }

    /** Brush width in photo pixels at the current zoom. */
    public float getImagePaintSize() {
        return targetPaintSize / (baseScale * scale);
    }

    /** How far above the finger the brush paints, in view pixels. */
    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    public void setDashLineShowState(boolean show) {
        dashLineShown = show;
        invalidate();
    }

    public void setFullLineShowState(boolean show) {
        fullLineShown = show;
    }

    /** Whether the mask holds any of the subject. */
    public boolean isReady() {
        return hasMaskContent;
    }

    public Bitmap getGraffitiBitmap() {
        return graffitiBitmap;
    }

    /**
     * Takes {@code bitmap} as the new mask: each pixel's alpha (or, with useAlpha false, its blue)
     * says how much of it is the subject. Converted off the UI thread, installed on it as a new
     * step of the history, then {@code callback} is told.
     */
    public void loadBitmap(Bitmap bitmap, ToolCallback callback, boolean useAlpha) {
        applyMask(bitmap, callback, useAlpha, false);
    }

    /** As loadBitmap; with keepOriginal the bitmap already is a mask and is installed as it is. */
    public void applyMask(final Bitmap bitmap, final ToolCallback callback, final boolean useAlpha, final boolean keepOriginal) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        final int width = maskWidth > 0 ? maskWidth : bitmap.getWidth();
        final int height = maskHeight > 0 ? maskHeight : bitmap.getHeight();
        Task.callInBackground(() -> {
            Bitmap source = bitmap;
            if (source.getWidth() != width || source.getHeight() != height) {
                source = Bitmap.createScaledBitmap(source, width, height, true);
            }
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            if (keepOriginal) {
                return pixels;
            }
            for (int i = 0; i < pixels.length; i++) {
                int alpha = useAlpha ? Color.alpha(pixels[i]) : Color.blue(pixels[i]);
                pixels[i] = alpha > 20 ? Color.argb(alpha, 255, 0, 0) : 0;
            }
            return pixels;
        }).continueWith(task -> {
            int[] pixels = task.getResult();
            if (pixels == null) {
                return null;
            }
            imageWidth = width;
            imageHeight = height;
            setMaskPixels(pixels);
            updateBaseLayout();
            pushHistory();
            invalidate();
            if (callback != null) {
                callback.onGraffitiReady();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** One step back through the history. */
    public void undo() {
        if (historyIndex <= 0) {
            return;
        }
        historyIndex--;
        restoreHistory();
    }

    /** One step forward through the history. */
    public void redo() {
        if (historyIndex >= history.size() - 1) {
            return;
        }
        historyIndex++;
        restoreHistory();
    }

    public boolean canUndo() {
        return historyIndex > 0;
    }

    public boolean canRedo() {
        return historyIndex < history.size() - 1;
    }

    /**
     * The subject cut out of {@code bitmap}: its pixels where the mask covers them, transparent
     * elsewhere; cropped to the subject's box (written to {@code bounds}) when asked. Null while
     * the mask is empty.
     */
    public Bitmap getMask(Bitmap bitmap, boolean crop, Rect bounds) {
        if (!hasMaskContent || bitmap == null || bitmap.isRecycled() || maskPixels == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            int my = imageHeight == height ? y : y * imageHeight / height;
            for (int x = 0; x < width; x++) {
                int mx = imageWidth == width ? x : x * imageWidth / width;
                int coverage = coverage(maskPixels[my * imageWidth + mx]);
                int i = y * width + x;
                if (coverage == 0) {
                    pixels[i] = 0;
                } else {
                    int alpha = Color.alpha(pixels[i]) * coverage / 255;
                    pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return null;
        }
        if (!crop) {
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        int[] cropped = new int[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(pixels, (top + y) * width + left, cropped, y * cropWidth, cropWidth);
        }
        if (bounds != null) {
            bounds.set(left, top, right + 1, bottom + 1);
        }
        return Bitmap.createBitmap(cropped, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
    }

    /** The subject of {@code bitmap} on a transparent background, for the preview of the cut. */
    public Bitmap getMaskPreview(Bitmap bitmap, boolean crop) {
        return getMask(bitmap, crop, null);
    }

    /** The photo and the mask as they are, without cutting. */
    public SubjectCutResult getResultBitmap() {
        Bitmap mask = graffitiBitmap == null ? null : graffitiBitmap.copy(Bitmap.Config.ARGB_8888, false);
        return new SubjectCutResult(baseBitmap, mask);
    }

    /** What the view shows now, for the magnifier; the same bitmap is reused on every call. */
    public Bitmap getMagnifierBitmap(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        if (viewBitmap == null || viewBitmap.getWidth() != getWidth() || viewBitmap.getHeight() != getHeight()) {
            viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
        }
        viewCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        draw(viewCanvas);
        return viewBitmap;
    }

    /** Drops the bitmaps; the view draws nothing afterwards. */
    public void release() {
        if (graffitiBitmap != null && !graffitiBitmap.isRecycled()) {
            graffitiBitmap.recycle();
        }
        graffitiBitmap = null;
        sourceBitmap = null;
        baseBitmap = null;
        maskPixels = null;
        viewBitmap = null;
        viewCanvas = null;
        history.clear();
        historyIndex = -1;
    }

    /** How much of the subject a mask pixel holds, 0 to 255. */
    public static int coverage(int pixel) {
        int alpha = Color.alpha(pixel);
        if (alpha > 20 && Color.red(pixel) > 200 && Color.green(pixel) < 10 && Color.blue(pixel) < 10) {
            return alpha;
        }
        return 0;
    }

    public final void setMaskPixels(int[] pixels) {
        maskPixels = pixels;
        if (graffitiBitmap == null || graffitiBitmap.isRecycled()
                || graffitiBitmap.getWidth() != imageWidth || graffitiBitmap.getHeight() != imageHeight) {
            graffitiBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        }
        graffitiBitmap.setPixels(maskPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        hasMaskContent = false;
        for (int pixel : maskPixels) {
            if (coverage(pixel) > 128) {
                hasMaskContent = true;
                break;
            }
        }
    }

    /** Keeps the mask as a new step; steps that could have been redone are dropped. */
    public final void pushHistory() {
        if (maskPixels == null) {
            return;
        }
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        if (history.isEmpty()) {
            // The step before the first change is the empty mask.
            history.add(new int[maskPixels.length]);
        }
        history.add(maskPixels.clone());
        while (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
        notifyHistory();
    }

    public final void restoreHistory() {
        int[] pixels = history.get(historyIndex);
        if (pixels.length != imageWidth * imageHeight) {
            return;
        }
        setMaskPixels(pixels.clone());
        notifyHistory();
        invalidate();
    }

    public final void notifyHistory() {
        if (stateListener != null) {
            stateListener.onReady(canUndo());
            stateListener.onStatus(canRedo());
        }
    }

    /** Paints (HAND) or rubs out (ERASER) a round brush along the segment, in photo pixels. */
    public final void stampSegment(float x0, float y0, float x1, float y1) {
        if (maskPixels == null || pen == PenType.NONO) {
            return;
        }
        float radius = Math.max(0.5f, getImagePaintSize() / 2.0f);
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1.0f, radius / 2.0f)));
        int value = pen == PenType.HAND ? MASK_COLOR : 0;
        int minX = imageWidth, minY = imageHeight, maxX = -1, maxY = -1;
        float r2 = radius * radius;
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            int left = Math.max(0, (int) Math.floor(cx - radius));
            int right = Math.min(imageWidth - 1, (int) Math.ceil(cx + radius));
            int top = Math.max(0, (int) Math.floor(cy - radius));
            int bottom = Math.min(imageHeight - 1, (int) Math.ceil(cy + radius));
            for (int y = top; y <= bottom; y++) {
                float dy = y + 0.5f - cy;
                for (int x = left; x <= right; x++) {
                    float dx = x + 0.5f - cx;
                    if (dx * dx + dy * dy <= r2) {
                        maskPixels[y * imageWidth + x] = value;
                        if (x < minX) minX = x;
                        if (x > maxX) maxX = x;
                        if (y < minY) minY = y;
                        if (y > maxY) maxY = y;
                    }
                }
            }
        }
        if (maxX < 0) {
            return;
        }
        strokeChanged = true;
        if (pen == PenType.HAND) {
            hasMaskContent = true;
        }
        graffitiBitmap.setPixels(maskPixels, minY * imageWidth + minX, imageWidth, minX, minY,
                maxX - minX + 1, maxY - minY + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                strokeChanged = false;
                lastX = event.getX();
                lastY = event.getY();
                lastImageX = toImageX(lastX);
                lastImageY = toImageY(lastY);
                if (loadingListener != null) {
                    loadingListener.onRequestRetry();
                }
                if (!isReadOnly && enabled) {
                    isDrawing = true;
                    if (history.isEmpty() && maskPixels != null) {
                        // The step before the first stroke is the mask as it was handed over.
                        history.add(maskPixels.clone());
                        historyIndex = 0;
                    }
                    stampSegment(lastImageX, lastImageY, lastImageX, lastImageY);
                }
                reportMove(lastX, lastY);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns the gesture into zoom and pan; the stroke so far stays.
                multiTouch = true;
                finishStroke();
                if (listener != null) {
                    listener.onHide();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch || event.getPointerCount() > 1) {
                    return true;
                }
                float x = event.getX();
                float y = event.getY();
                if (Math.abs(x - lastX) < 2.0f && Math.abs(y - lastY) < 2.0f) {
                    return true;
                }
                float imageX = toImageX(x);
                float imageY = toImageY(y);
                if (isDrawing) {
                    stampSegment(lastImageX, lastImageY, imageX, imageY);
                }
                lastX = x;
                lastY = y;
                lastImageX = imageX;
                lastImageY = imageY;
                reportMove(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishStroke();
                if (listener != null) {
                    listener.onHide();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public final void reportMove(float x, float y) {
        if (listener != null) {
            boolean topLeft = x < getWidth() / 2.0f && y < DensityUtil.dpToPx(getContext(), 188.0f);
            listener.onTouchDown(x, y, topLeft);
        }
    }

    /** Ends the stroke; a stroke that changed the mask becomes a step of the history. */
    public final void finishStroke() {
        if (!isDrawing) {
            return;
        }
        isDrawing = false;
        if (strokeChanged) {
            strokeChanged = false;
            if (loadingListener != null) {
                loadingListener.setLoadingState();
            }
            pushHistory();
            if (loadingListener != null) {
                loadingListener.onRetry();
            }
        }
    }

    public final float toImageX(float screenX) {
        return (screenX - marginX - transX) / (baseScale * scale);
    }

    /** Photo row under screenY, with the brush offset taken off: the brush paints above the finger. */
    public final float toImageY(float screenY) {
        return (screenY - offset - marginY - transY) / (baseScale * scale);
    }

    public final float toImageYRaw(float screenY) {
        return (screenY - marginY - transY) / (baseScale * scale);
    }

    public final float toScreenX(float imageX) {
        return imageX * baseScale * scale + marginX + transX;
    }

    public final float toScreenY(float imageY) {
        return imageY * baseScale * scale + marginY + transY;
    }

    /** Zooms to {@code newScale} keeping the photo point (focusX, focusY) where it is on the screen. */
    public void zoomAt(float newScale, float focusX, float focusY) {
        float screenX = toScreenX(focusX);
        float screenY = toScreenY(focusY);
        scale = newScale;
        transX = screenX - focusX * baseScale * scale - marginX;
        transY = screenY - focusY * baseScale * scale - marginY;
        clampTranslation();
        invalidate();
    }

    public void setTranslation(float x, float y) {
        transX = x;
        transY = y;
        clampTranslation();
        invalidate();
    }

    /** Keeps the photo from being panned further than half the view past an edge. */
    public final void clampTranslation() {
        float width = scaledWidth * scale;
        float height = scaledHeight * scale;
        float minX = getWidth() - halfViewWidth - marginX - width;
        float maxX = halfViewWidth - marginX;
        if (minX > maxX) {
            float mid = (minX + maxX) / 2;
            minX = mid;
            maxX = mid;
        }
        transX = Math.max(minX, Math.min(maxX, transX));
        float minY = getHeight() - halfViewHeight - marginY - height;
        float maxY = halfViewHeight - marginY;
        if (minY > maxY) {
            float mid = (minY + maxY) / 2;
            minY = mid;
            maxY = mid;
        }
        transY = Math.max(minY, Math.min(maxY, transY));
    }

    /** Fits the photo into the view, keeping its aspect ratio, centred. */
    public final void updateBaseLayout() {
        int width = imageWidth > 0 ? imageWidth : (baseBitmap != null ? baseBitmap.getWidth() : 0);
        int height = imageHeight > 0 ? imageHeight : (baseBitmap != null ? baseBitmap.getHeight() : 0);
        if (width <= 0 || height <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float widthRatio = (float) width / getWidth();
        float heightRatio = (float) height / getHeight();
        if (widthRatio > heightRatio) {
            baseScale = 1.0f / widthRatio;
            scaledWidth = getWidth();
            scaledHeight = (int) (height * baseScale);
        } else {
            baseScale = 1.0f / heightRatio;
            scaledWidth = (int) (width * baseScale);
            scaledHeight = getHeight();
        }
        marginX = (getWidth() - scaledWidth) / 2.0f;
        marginY = (getHeight() - scaledHeight) / 2.0f;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (baseBitmap == null || baseBitmap.isRecycled()) {
            return;
        }
        int width = imageWidth > 0 ? imageWidth : baseBitmap.getWidth();
        int height = imageHeight > 0 ? imageHeight : baseBitmap.getHeight();
        canvas.save();
        canvas.translate(marginX + transX, marginY + transY);
        canvas.scale(baseScale * scale, baseScale * scale);
        canvas.save();
        if (!isDrawableOutside) {
            canvas.clipRect(0, 0, width, height);
        }
        canvas.drawBitmap(baseBitmap, null, new Rect(0, 0, width, height), bitmapPaint);
        if (!isReadOnly && graffitiBitmap != null && !graffitiBitmap.isRecycled()) {
            canvas.drawBitmap(graffitiBitmap, 0, 0, maskPaint);
        }
        canvas.restore();
        if (isDrawing && pen != PenType.NONO) {
            float radius = getImagePaintSize() / 2.0f;
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setColor(Color.parseColor("#66FFFFFF"));
            canvas.drawCircle(lastImageX, lastImageY, radius, cursorPaint);
            cursorPaint.setStyle(Paint.Style.STROKE);
            cursorPaint.setColor(Color.WHITE);
            cursorPaint.setStrokeWidth(1.0f / (baseScale * scale));
            canvas.drawCircle(lastImageX, lastImageY, radius, cursorPaint);
            if (dashLineShown && fullLineShown) {
                canvas.drawLine(lastImageX, lastImageY, lastImageX,
                        lastImageY + offset / (baseScale * scale), crossPaint);
            }
        }
        canvas.restore();
        if (dashLineShown) {
            float cx = getWidth() / 2.0f;
            float cy = getHeight() / 2.0f;
            canvas.drawLine(0, cy, getWidth(), cy, gridPaint);
            canvas.drawLine(cx, 0, cx, getHeight(), gridPaint);
            if (centerMarker != null) {
                canvas.drawBitmap(centerMarker, cx - centerMarker.getWidth() / 2.0f,
                        cy - centerMarker.getHeight() / 2.0f, null);
                canvas.drawBitmap(centerMarker, cx - centerMarker.getWidth() / 2.0f,
                        cy - offset - centerMarker.getHeight() / 2.0f, null);
            }
        }
    }
}
