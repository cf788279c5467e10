package com.bramerel.edit.gallery.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo with a crop frame on it. The frame keeps the given ratio (or is free when none is
 * given); dragging inside it moves it, dragging a corner resizes it. {@link #crop()} hands the
 * part of the photo under the frame to the listener.
 */
public final class AlbumCropView extends View {

    /** Told the cropped photo. */
    public interface CropListener {
        void onCropped(Bitmap bitmap);
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int CORNER_TL = 2;
    private static final int CORNER_TR = 3;
    private static final int CORNER_BL = 4;
    private static final int CORNER_BR = 5;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private int aspectWidth = -1;
    private int aspectHeight = -1;
    private CropListener mListener;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;
    private final float touchSlop;
    private final float minSize;

    public AlbumCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(0x99000000);
        touchSlop = 24 * density;
        minSize = 48 * density;
    }

    public void setMListener(CropListener listener) {
        this.mListener = listener;
    }

    public CropListener getMListener() {
        return mListener;
    }

    /**
     * Shows bitmap with a frame of aspectWidth:aspectHeight; -1 (or 0) for either means a free
     * frame.
     */
    public void setBitmap(Bitmap bitmap, int aspectWidth, int aspectHeight) {
        this.bitmap = bitmap;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        layoutImage();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public RectF getFrame() {
        return new RectF(frame);
    }

    private boolean hasRatio() {
        return aspectWidth > 0 && aspectHeight > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the photo in the view and puts the largest frame of the ratio in its middle. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        if (hasRatio()) {
            float ratio = (float) aspectWidth / aspectHeight;
            float fw = w;
            float fh = fw / ratio;
            if (fh > h) {
                fh = h;
                fw = fh * ratio;
            }
            frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                    imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        } else {
            frame.set(imageRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(imageRect, Path.Direction.CW);
        shade.addRect(frame, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragMode == MOVE) {
                    moveFrame(dx, dy);
                } else if (dragMode != NONE) {
                    resizeFrame(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hitTest(float x, float y) {
        if (near(x, frame.left) && near(y, frame.top)) return CORNER_TL;
        if (near(x, frame.right) && near(y, frame.top)) return CORNER_TR;
        if (near(x, frame.left) && near(y, frame.bottom)) return CORNER_BL;
        if (near(x, frame.right) && near(y, frame.bottom)) return CORNER_BR;
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) <= touchSlop;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    private void resizeFrame(float dx, float dy) {
        RectF next = new RectF(frame);
        switch (dragMode) {
            case CORNER_TL:
                next.left += dx;
                next.top += dy;
                break;
            case CORNER_TR:
                next.right += dx;
                next.top += dy;
                break;
            case CORNER_BL:
                next.left += dx;
                next.bottom += dy;
                break;
            default:
                next.right += dx;
                next.bottom += dy;
        }
        if (hasRatio()) {
            // The frame keeps its ratio: its height follows its new width, from the fixed corner.
            float height = next.width() * aspectHeight / aspectWidth;
            if (dragMode == CORNER_TL || dragMode == CORNER_TR) {
                next.top = next.bottom - height;
            } else {
                next.bottom = next.top + height;
            }
        }
        if (next.width() < minSize || next.height() < minSize || !imageRect.contains(next)) {
            return;
        }
        frame.set(next);
    }

    /** Cuts the photo to the frame and hands it to the listener. */
    public void crop() {
        if (bitmap == null || bitmap.isRecycled() || imageRect.width() == 0) {
            if (mListener != null) {
                mListener.onCropped(null);
            }
            return;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((frame.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((frame.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(frame.width() * scale), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(frame.height() * scale), 1, bitmap.getHeight() - top);
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (mListener != null) {
            mListener.onCropped(cropped);
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Drops the photo; the view shows nothing afterwards. */
    public void release() {
        bitmap = null;
        mListener = null;
        invalidate();
    }
}
