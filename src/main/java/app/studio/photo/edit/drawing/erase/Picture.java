package app.studio.photo.edit.drawing.erase;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.drawing.erase.BaseLayer;

/** The background mask picture of the studio's canvas. */
public class Picture extends BaseLayer {
    public Bitmap bitmap;

    public Picture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas, int flags) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getMatrix(), null);
        }
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
