package app.edit.core.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A sticker or a text laid over the picture. Its place is kept relative to the picture: the centre
 * (cx, cy as fractions of the width and height), the width as a fraction of the picture's width,
 * and a rotation in degrees.
 */
public class EditLayer {
    public Bitmap bitmap;
    public String text;
    public int textColor = Color.WHITE;
    public float cx = 0.5f;
    public float cy = 0.5f;
    public float widthFraction = 0.3f;
    public float rotation;

    public static EditLayer sticker(Bitmap bitmap) {
        EditLayer layer = new EditLayer();
        layer.bitmap = bitmap;
        return layer;
    }

    /** A text layer; its bitmap is the text drawn at 96px in {@code color} with a dark outline. */
    public static EditLayer text(String text, int color) {
        EditLayer layer = new EditLayer();
        layer.text = text;
        layer.textColor = color;
        layer.widthFraction = 0.6f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(96f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 16);
        int height = Math.max(1, (int) Math.ceil(paint.getFontSpacing()) + 16);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float baseline = 8 - paint.ascent();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0x99000000);
        canvas.drawText(text, 8, baseline, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawText(text, 8, baseline, paint);
        layer.bitmap = bitmap;
        return layer;
    }

    public boolean isText() {
        return text != null;
    }

    /** Where the layer's bitmap goes on a picture of width x height. */
    public Matrix matrixFor(int width, int height) {
        Matrix matrix = new Matrix();
        float scale = widthFraction * width / bitmap.getWidth();
        matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(cx * width, cy * height);
        return matrix;
    }

    /** The picture with {@code layers} drawn on it, in order. */
    public static Bitmap compose(Bitmap picture, java.util.List<EditLayer> layers) {
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (layers == null || layers.isEmpty()) {
            return out;
        }
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (EditLayer layer : layers) {
            canvas.drawBitmap(layer.bitmap, layer.matrixFor(out.getWidth(), out.getHeight()), paint);
        }
        return out;
    }
}
