package app.editor.layers.core.drawing.layer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A picture layer of the sticker layer registry: its bitmap, the transform inside its cutout, its
 * preview and the bitmap drawn (the preview when one is set).
 */
public class StickerPictureLayer extends StickerRegistryLayer {
    public Matrix transform;
    public Bitmap preview;
    public Bitmap drawn;
    public float ratio;

    public StickerPictureLayer(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /** Starts the drawn bitmap from the picture's own. */
    public void prepare() {
        updateBitmap();
    }

    public void setTransform(Matrix transform) {
        this.transform = transform;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    public void updateBitmap() {
        drawn = preview != null ? preview : bitmap;
    }

    public float getRatio() {
        return ratio;
    }
}
