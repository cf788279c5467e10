package app.ads.camera.module.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** The picture of a layer: the bitmap shown, the original it was made from, and its transform. */
public class Picture {
    public Bitmap bitmap;
    public Picture original;
    public final Matrix transform = new Matrix();
    public int version;

    public Picture getOriginal() {
        if (original == null) {
            original = new Picture();
        }
        return original;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void resetTransform() {
        transform.reset();
    }

    /** Marks the picture changed, so the surface draws it again. */
    public void invalidate() {
        version++;
    }
}
