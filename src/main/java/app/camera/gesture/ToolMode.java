package app.camera.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's doodle view: shows the picture fitted into the view and paints strokes on it
 * with the hand pen (a colour, or a picture such as a mosaic of the photo used as the brush) or
 * takes them back with the eraser pen, which paints the unchanged photo. Strokes are kept in
 * picture pixels, so the result has the picture's size. Undo and redo go stroke by stroke and the
 * listener hears when either becomes possible or impossible.
 */
public class ToolMode extends View {

    /** The pen a stroke is drawn with. */
    public enum TouchTool {
        HAND,
        ERASER
    }

    /** The shape a stroke takes; hand writing follows the finger. */
    public enum Shape {
        HAND_WRITE
    }

    /** One stroke in picture pixels. */
    public static class Stroke {
        public final Path path = new Path();
        public final TouchTool pen;
        public final int color;
        public final Bitmap brush;
        public final float width;

        public Stroke(TouchTool pen, int color, Bitmap brush, float width) {
            this.pen = pen;
            this.color = color;
            this.brush = brush;
            this.width = width;
        }
    }

    public final FlipListener listener;
    public Bitmap bitmap;
    public TouchTool pen = TouchTool.HAND;
    public Shape shape = Shape.HAND_WRITE;
    public int color = Color.RED;
    public Bitmap colorBitmap;
    public float paintSize = 20f;
    public boolean drawing;
    public boolean drawableOutside;
    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Stroke> undone = new ArrayList<>();
    public Stroke current;
    public final Matrix pictureMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public ToolMode(Context context, FlipListener listener) {
        super(context);
        this.listener = listener;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPen(TouchTool pen) {
        this.pen = pen;
    }

    public TouchTool getPen() {
        return pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    /** The pen width in view pixels. */
    public void setPaintSize(float size) {
        paintSize = size;
    }

    public float getPaintSize() {
        return paintSize;
    }

    public void setColor(int color) {
        this.color = color;
        colorBitmap = null;
    }

    /** Paints with {@code bitmap} (laid over the picture at its own size) instead of a colour. */
    public void setColor(Bitmap bitmap) {
        colorBitmap = bitmap;
    }

    public void setIsDrawableOutside(boolean outside) {
        drawableOutside = outside;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateMatrix();
        invalidate();
    }

    /** Drops every stroke, done and undone. */
    public void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        notifyHistory();
        invalidate();
    }

    /** Back to the picture's fitted placement. */
    public void reset() {
        updateMatrix();
        invalidate();
    }

    public void enableDrawing() {
        drawing = true;
    }

    public void disableDrawing() {
        drawing = false;
    }

    public boolean hasChanges() {
        return !strokes.isEmpty();
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        notifyHistory();
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        strokes.add(undone.remove(undone.size() - 1));
        notifyHistory();
        invalidate();
    }

    public final void notifyHistory() {
        if (listener != null) {
            listener.onUndoChanged(!strokes.isEmpty());
            listener.onRedoChanged(!undone.isEmpty());
        }
    }

    /** The picture with the strokes painted in, at the picture's size. */
    public Bitmap getResultBitmap() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        return result;
    }

    /** Lets go of the picture and the strokes. */
    public void release() {
        drawing = false;
        strokes.clear();
        undone.clear();
        current = null;
        bitmap = null;
        colorBitmap = null;
    }

    public final void updateMatrix() {
        pictureMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            pictureMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        pictureMatrix.invert(inverseMatrix);
    }

    public final float viewScale() {
        float[] values = new float[9];
        pictureMatrix.getValues(values);
        return values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    public final void drawStroke(Canvas canvas, Stroke stroke) {
        strokePaint.setStrokeWidth(stroke.width);
        if (stroke.pen == TouchTool.ERASER) {
            strokePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else if (stroke.brush != null) {
            strokePaint.setShader(new BitmapShader(stroke.brush, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            strokePaint.setShader(null);
            strokePaint.setColor(stroke.color);
        }
        canvas.drawPath(stroke.path, strokePaint);
        strokePaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.concat(pictureMatrix);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        if (current != null) {
            drawStroke(canvas, current);
        }
        canvas.restore();
    }

    public final float[] toPicture(float x, float y) {
        float[] point = {x, y};
        inverseMatrix.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing || bitmap == null) {
            return false;
        }
        float[] p = toPicture(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(pen, color, colorBitmap, paintSize / viewScale());
                current.path.moveTo(p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (p[0] + lastX) / 2f, (p[1] + lastY) / 2f);
                    lastX = p[0];
                    lastY = p[1];
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    notifyHistory();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
