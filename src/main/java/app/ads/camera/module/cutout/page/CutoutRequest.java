package app.ads.camera.module.cutout.page;

import android.graphics.Bitmap;

import app.ads.camera.module.sticker.layer.SurfaceCutLayer;

/** A request to cut a layer again: the layer's bitmap while it lasts, its source and source key. */
public class CutoutRequest {
    public String source;
    public String sourceKey;
    public Bitmap bitmap;

    public CutoutRequest(SurfaceCutLayer sticker) {
        bitmap = sticker.getBitmap();
        sourceKey = sticker.getData().loader;
    }

    public Bitmap getBitmap() {
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }
}
