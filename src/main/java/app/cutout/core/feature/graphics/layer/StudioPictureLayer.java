package app.cutout.core.feature.graphics.layer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.camera.preview.EditorLayerElement;

/** The inner picture of a studio cutout sticker: its bitmap, the cache it draws from and its state. */
public class StudioPictureLayer extends app.ads.camera.module.sticker.layer.PictureLayer implements StudioCanvasLayer {
    /** The cached drawing of the picture. */
    public static class Cache {
        public Bitmap bitmap;

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public final Cache cache = new Cache();
    public EditorLayerElement state = new EditorLayerElement();

    public Cache getCache() {
        return cache;
    }

    /** Lets go of the bitmaps (the picture's and its cache's). */
    public void recycle() {
        bitmap = null;
        cache.bitmap = null;
    }

    public void clearState() {
        state = new EditorLayerElement();
    }

    @Override
    public EditorLayerElement getState() {
        return state;
    }

    @Override
    public app.drawing.erase.BaseLayer setMatrix(Matrix matrix) {
        transform.set(matrix);
        return this;
    }
}
