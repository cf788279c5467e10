package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.cropper.lib.UCropViewStyleable;
import app.cropper.lib.callback.OverlayChangeListener;

/**
 * The crop frame over the picture: dims what lies outside the crop rectangle and draws its frame
 * and thirds grid. In freestyle mode 1 the corners can be dragged and the frame moved; the
 * listener gets the new rectangle when the finger lifts.
 */
public class OverlayView extends View {
    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;

    public final RectF cropViewRect = new RectF();
    public float targetAspectRatio;
    public int freestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;
    public boolean showFrame = true;
    public boolean showGrid = true;
    public GestureImageView gestureCropImageView;
    public OverlayChangeListener overlayViewChangeListener;
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float touchArea;
    public final float minSize;
    /** The corner being dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), 4 the whole frame, -1 none. */
    public int dragging = -1;
    public float lastX;
    public float lastY;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchArea = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(0x80FFFFFF);
    }

    public void setConfig(TypedArray a) {
        showFrame = a.getBoolean(UCropViewStyleable.ucrop_UCropView_ucrop_show_frame, true);
        showGrid = a.getBoolean(UCropViewStyleable.ucrop_UCropView_ucrop_show_grid, true);
        framePaint.setColor(a.getColor(UCropViewStyleable.ucrop_UCropView_ucrop_frame_color, Color.WHITE));
        dimPaint.setColor(a.getColor(UCropViewStyleable.ucrop_UCropView_ucrop_dimmed_color, 0x99000000));
    }

    public void setGestureCropImageView(GestureImageView view) {
        gestureCropImageView = view;
    }

    public void setOverlayViewChangeListener(OverlayChangeListener listener) {
        overlayViewChangeListener = listener;
    }

    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
        invalidate();
    }

    public int getFreestyleCropMode() {
        return freestyleCropMode;
    }

    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /** Width over height of the crop frame; the frame is rebuilt at the largest size that fits. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    public void setupCropBounds() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float frameWidth = width;
        float frameHeight = height;
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                frameWidth = height * targetAspectRatio;
            } else {
                frameHeight = width / targetAspectRatio;
            }
        }
        float left = getPaddingLeft() + (width - frameWidth) / 2f;
        float top = getPaddingTop() + (height - frameHeight) / 2f;
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight);
        notifyChanged();
        invalidate();
    }

    public final void notifyChanged() {
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onOverlayViewChanged(new RectF(cropViewRect));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            setupCropBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropViewRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.restore();
        if (showGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / 3f;
                float y = cropViewRect.top + cropViewRect.height() * i / 3f;
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
        }
        if (showFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    public final int cornerAt(float x, float y) {
        float[] corners = {cropViewRect.left, cropViewRect.top, cropViewRect.right, cropViewRect.top,
                cropViewRect.right, cropViewRect.bottom, cropViewRect.left, cropViewRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i * 2]) <= touchArea && Math.abs(y - corners[i * 2 + 1]) <= touchArea) {
                return i;
            }
        }
        return cropViewRect.contains(x, y) ? 4 : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (freestyleCropMode != FREESTYLE_CROP_MODE_ENABLE || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cornerAt(x, y);
                lastX = x;
                lastY = y;
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) {
                    return false;
                }
                moveFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging >= 0) {
                    dragging = -1;
                    notifyChanged();
                }
                return true;
        }
        return false;
    }

    /** Moves the dragged corner (or the whole frame) by dx, dy, within the view and above the least size. */
    public void moveFrame(float dx, float dy) {
        RectF r = cropViewRect;
        float minLeft = getPaddingLeft();
        float minTop = getPaddingTop();
        float maxRight = getWidth() - getPaddingRight();
        float maxBottom = getHeight() - getPaddingBottom();
        switch (dragging) {
            case 0:
                r.left = clamp(r.left + dx, minLeft, r.right - minSize);
                r.top = clamp(r.top + dy, minTop, r.bottom - minSize);
                break;
            case 1:
                r.right = clamp(r.right + dx, r.left + minSize, maxRight);
                r.top = clamp(r.top + dy, minTop, r.bottom - minSize);
                break;
            case 2:
                r.right = clamp(r.right + dx, r.left + minSize, maxRight);
                r.bottom = clamp(r.bottom + dy, r.top + minSize, maxBottom);
                break;
            case 3:
                r.left = clamp(r.left + dx, minLeft, r.right - minSize);
                r.bottom = clamp(r.bottom + dy, r.top + minSize, maxBottom);
                break;
            case 4:
                float moveX = clamp(dx, minLeft - r.left, maxRight - r.right);
                float moveY = clamp(dy, minTop - r.top, maxBottom - r.bottom);
                r.offset(moveX, moveY);
                break;
        }
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
