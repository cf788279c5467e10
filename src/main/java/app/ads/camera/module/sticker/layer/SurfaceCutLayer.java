package app.ads.camera.module.sticker.layer;

import android.graphics.Bitmap;

import app.ads.camera.module.cutout.page.CutoutRequest;

/** A cut layer: its data (the cached request, the loader it came from, its type) and its bitmap. */
public class SurfaceCutLayer extends Layer {
    public final Data data = new Data();
    public Bitmap bitmap;

    public static class Data {
        public CutoutRequest cache;
        public String loader;
        public int type;
    }

    public Data getData() {
        return data;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Frees the bitmap; the layer is cut again from its request. */
    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
