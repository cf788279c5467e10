package app.photo.core.studio.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.camera.preview.DisplayUtil;

/** An effect sticker of the studio's sticker view: its picture, placement, kind and whether it shows. */
public class CutoutSticker extends Layer2 {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public int type;
    public boolean enabled = true;
    public boolean prepared;

    public CutoutSticker(DisplayUtil info, Bitmap bitmap) {
        this.info = info;
        this.bitmap = bitmap;
    }

    /** Places the picture at the origin at its own size. */
    public void prepare() {
        matrix.reset();
        prepared = true;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
