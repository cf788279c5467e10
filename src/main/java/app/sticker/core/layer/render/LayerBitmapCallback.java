package app.sticker.core.layer.render;

import android.graphics.Bitmap;

/** Receives the canvas drawn as a picture. */
public interface LayerBitmapCallback {
    void onLayerBitmap(Bitmap bitmap);
}
