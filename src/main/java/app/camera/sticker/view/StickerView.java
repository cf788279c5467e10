package app.camera.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.widget.EffectImageView;

/**
 * One sticker over a picture: a bitmap that can be dragged, and in edit mode shows a frame with a
 * delete handle (top left) and a scale-and-turn handle (bottom right). The view covers its parent,
 * so the sticker can go anywhere on it; touches off the sticker pass through to what lies below.
 * Its edit frame is left out of the captures of an EffectImageView it lies on. The listener hears TYPE_DELETE when the delete handle is tapped and TYPE_EDIT when the sticker
 * is touched.
 */
public class StickerView extends View {
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_EDIT = 2;

    /** Receives (sticker id, event type, sticker). */
    public interface OnStickerListener {
        void onSticker(int id, int type, StickerView stickerView);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE_ROTATE = 2;

    private final int stickerId;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final float[] corners = new float[8];
    private Bitmap bitmap;
    private boolean stickEditMode;
    private OnStickerListener listener;
    private boolean placed;
    private int mode = NONE;
    private final PointF last = new PointF();
    private float startDistance;
    private float startAngle;
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context, int stickerId) {
        super(context);
        this.stickerId = stickerId;
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(0xFFE5484D);
        handlePaint.setColor(0xFF3D7BFF);
    }

    public int getStickerId() {
        return stickerId;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        matrix.reset();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setStickEditMode(boolean editMode) {
        stickEditMode = editMode;
        invalidate();
    }

    public boolean isStickEditMode() {
        return stickEditMode;
    }

    public void setOnStickerListener(OnStickerListener listener) {
        this.listener = listener;
    }

    /** The sticker's placement on this view. */
    public Matrix getStickerMatrix() {
        return new Matrix(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInCentre();
    }

    private void placeInCentre() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float scale = side / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    private void mapCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        corners[0] = 0; corners[1] = 0;
        corners[2] = w; corners[3] = 0;
        corners[4] = w; corners[5] = h;
        corners[6] = 0; corners[7] = h;
        matrix.mapPoints(corners);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        placeInCentre();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (stickEditMode && !(getParent() instanceof EffectImageView && ((EffectImageView) getParent()).isCapturing())) {
            mapCorners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[j * 2], corners[j * 2 + 1], framePaint);
            }
            canvas.drawCircle(corners[0], corners[1], handleRadius, deletePaint);
            canvas.drawCircle(corners[4], corners[5], handleRadius, handlePaint);
        }
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    private static boolean near(float x, float y, float px, float py, float radius) {
        return Math.hypot(x - px, y - py) <= radius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mapCorners();
                if (stickEditMode && near(x, y, corners[0], corners[1], handleRadius)) {
                    if (listener != null) {
                        listener.onSticker(stickerId, TYPE_DELETE, this);
                    }
                    mode = NONE;
                    return true;
                }
                if (stickEditMode && near(x, y, corners[4], corners[5], handleRadius)) {
                    mode = SCALE_ROTATE;
                    float cx = (corners[0] + corners[4]) / 2f;
                    float cy = (corners[1] + corners[5]) / 2f;
                    startDistance = (float) Math.hypot(x - cx, y - cy);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    startMatrix.set(matrix);
                    return true;
                }
                if (!onSticker(x, y)) {
                    return false;
                }
                mode = DRAG;
                last.set(x, y);
                if (listener != null) {
                    listener.onSticker(stickerId, TYPE_EDIT, this);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - last.x, y - last.y);
                    last.set(x, y);
                    invalidate();
                } else if (mode == SCALE_ROTATE && startDistance > 0) {
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    startMatrix.mapPoints(centre);
                    float distance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                    matrix.set(startMatrix);
                    float scale = distance / startDistance;
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(angle - startAngle, centre[0], centre[1]);
                    invalidate();
                }
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != NONE;
                mode = NONE;
                if (handled && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return handled;
            default:
                return mode != NONE;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
