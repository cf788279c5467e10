package app.ads.camera.module.AnimationTypes.cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.ads.camera.module.listener.CropFrameHost;

/**
 * A crop frame laid over an image view: it sits on the picture the view shows, can take a fixed
 * width-to-height ratio, and its corners and body can be dragged. crop cuts the owner's picture
 * at the frame and hands the cut back to the owner.
 */
public class CropFrameView extends View {
    public ImageView croppingImageView;
    public CropFrameHost listener;
    public boolean fixedAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    /** The frame in this view's pixels. */
    public final RectF frame = new RectF();
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float touchArea;
    public final float minSize;
    public int dragging = -1;
    public float lastX;
    public float lastY;

    public CropFrameView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchArea = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
    }

    public void setListener(CropFrameHost listener) {
        this.listener = listener;
    }

    public void setCroppingImageView(ImageView imageView) {
        croppingImageView = imageView;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /** The frame's ratio; the frame is rebuilt centred on the picture at the largest size with it. */
    public void setAspectRatio(int x, int y) {
        if (x <= 0 || y <= 0) {
            return;
        }
        aspectRatioX = x;
        aspectRatioY = y;
        reset();
    }

    /** The picture's rectangle in this view's pixels; empty until the image view shows a picture. */
    public RectF getImageRect() {
        RectF rect = new RectF();
        if (croppingImageView == null) {
            return rect;
        }
        Drawable drawable = croppingImageView.getDrawable();
        if (drawable == null) {
            return rect;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(croppingImageView.getImageMatrix());
        matrix.postTranslate(croppingImageView.getLeft() - getLeft() + croppingImageView.getPaddingLeft(),
                croppingImageView.getTop() - getTop() + croppingImageView.getPaddingTop());
        matrix.mapRect(rect);
        return rect;
    }

    /** Back to the largest frame on the picture (with the ratio when it is fixed). */
    public void reset() {
        RectF image = getImageRect();
        if (image.isEmpty()) {
            frame.setEmpty();
            invalidate();
            return;
        }
        float width = image.width();
        float height = image.height();
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        frame.set(image.centerX() - width / 2f, image.centerY() - height / 2f,
                image.centerX() + width / 2f, image.centerY() + height / 2f);
        invalidate();
    }

    /** Cuts the owner's picture at the frame and hands the cut to the owner. */
    public void crop() {
        if (listener == null) {
            return;
        }
        Bitmap source = listener.getCurrentImage();
        RectF image = getImageRect();
        if (source == null || image.isEmpty() || frame.isEmpty()) {
            return;
        }
        float scale = source.getWidth() / image.width();
        Rect rect = new Rect(Math.round((frame.left - image.left) * scale), Math.round((frame.top - image.top) * scale),
                Math.round((frame.right - image.left) * scale), Math.round((frame.bottom - image.top) * scale));
        if (!rect.intersect(0, 0, source.getWidth(), source.getHeight()) || rect.isEmpty()) {
            return;
        }
        listener.onImageChanged(Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height()), null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (frame.isEmpty()) {
            reset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            reset();
            if (frame.isEmpty()) {
                return;
            }
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    public final int cornerAt(float x, float y) {
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i * 2]) <= touchArea && Math.abs(y - corners[i * 2 + 1]) <= touchArea) {
                return i;
            }
        }
        return frame.contains(x, y) ? 4 : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
                dragging = -1;
                return true;
        }
        return false;
    }

    /** Moves the dragged corner or the frame within the picture; a fixed ratio is kept by the corner's vertical edge. */
    public void moveFrame(float dx, float dy) {
        RectF image = getImageRect();
        RectF r = frame;
        if (dragging == 4) {
            r.offset(clamp(dx, image.left - r.left, image.right - r.right), clamp(dy, image.top - r.top, image.bottom - r.bottom));
            return;
        }
        boolean left = dragging == 0 || dragging == 3;
        boolean top = dragging == 0 || dragging == 1;
        if (left) {
            r.left = clamp(r.left + dx, image.left, r.right - minSize);
        } else {
            r.right = clamp(r.right + dx, r.left + minSize, image.right);
        }
        if (fixedAspectRatio) {
            float height = r.width() * aspectRatioY / aspectRatioX;
            if (top) {
                r.top = Math.max(image.top, r.bottom - height);
                if (r.bottom - r.top < height) {
                    float width = (r.bottom - r.top) * aspectRatioX / aspectRatioY;
                    if (left) r.left = r.right - width; else r.right = r.left + width;
                }
            } else {
                r.bottom = Math.min(image.bottom, r.top + height);
                if (r.bottom - r.top < height) {
                    float width = (r.bottom - r.top) * aspectRatioX / aspectRatioY;
                    if (left) r.left = r.right - width; else r.right = r.left + width;
                }
            }
        } else if (top) {
            r.top = clamp(r.top + dy, image.top, r.bottom - minSize);
        } else {
            r.bottom = clamp(r.bottom + dy, r.top + minSize, image.bottom);
        }
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
