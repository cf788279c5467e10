package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import noncommercial.camerax.graffiti.pen.PenType;

/**
 * A graffiti canvas over a background picture, fitted and centred. Finger strokes stamp the pen's
 * brush along their path onto a paint layer the size of the picture: the water pen in its colour,
 * the eraser rubbing paint out again (never the picture). getDrawBitmap flattens both.
 */
public class DrawView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint stampPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF shown = new RectF();
    private final RectF stampRect = new RectF();
    private Bitmap background;
    private Bitmap layer;
    private Canvas layerCanvas;
    private PenType penType = PenType.PEN_WATER;
    private Bitmap brush;
    private int color = 0xFF000000;
    private float lastX;
    private float lastY;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPen(PenType.PEN_WATER, null, color);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        background = bitmap;
        layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        invalidate();
    }

    /** The stroke pen: its kind, its brush tip (a round tip when null) and, for paint, its colour. */
    public void setPen(PenType type, Bitmap brush, int color) {
        this.penType = type;
        this.color = color;
        if (brush == null) {
            int side = Math.round(12 * getResources().getDisplayMetrics().density);
            brush = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Paint round = new Paint(Paint.ANTI_ALIAS_FLAG);
            new Canvas(brush).drawCircle(side / 2f, side / 2f, side / 2f, round);
        }
        this.brush = brush;
        if (type == PenType.PEN_ERASER) {
            stampPaint.setColorFilter(null);
            stampPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            stampPaint.setXfermode(null);
            stampPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    public PenType getPenType() {
        return penType;
    }

    public int getPenColor() {
        return color;
    }

    /** The picture with the paint over it, at the picture's size; null before a background is set. */
    public Bitmap getDrawBitmap() {
        if (background == null) {
            return null;
        }
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(layer, 0f, 0f, bitmapPaint);
        return out;
    }

    private float scale() {
        return Math.min(getWidth() / (float) background.getWidth(), getHeight() / (float) background.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = scale();
        float w = background.getWidth() * s;
        float h = background.getHeight() * s;
        shown.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        canvas.drawBitmap(background, null, shown, bitmapPaint);
        canvas.drawBitmap(layer, null, shown, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (background == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float s = scale();
        float x = (event.getX() - (getWidth() - background.getWidth() * s) / 2f) / s;
        float y = (event.getY() - (getHeight() - background.getHeight() * s) / 2f) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stamp(x, y, s);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                strokeTo(x, y, s);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void strokeTo(float x, float y, float s) {
        float step = Math.max(1f, brush.getWidth() / s / 4f);
        float dx = x - lastX;
        float dy = y - lastY;
        int count = (int) Math.ceil(Math.hypot(dx, dy) / step);
        for (int i = 1; i <= count; i++) {
            stamp(lastX + dx * i / count, lastY + dy * i / count, s);
        }
    }

    /** One brush tip at (x, y) in picture pixels, as large on screen as the brush bitmap. */
    private void stamp(float x, float y, float s) {
        float halfW = brush.getWidth() / s / 2f;
        float halfH = brush.getHeight() / s / 2f;
        stampRect.set(x - halfW, y - halfH, x + halfW, y + halfH);
        layerCanvas.drawBitmap(brush, null, stampRect, stampPaint);
    }
}
