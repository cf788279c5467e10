package app.editor.layers.core.sticker.request;

import android.graphics.Bitmap;

/** A cutout request of the sticker layer registry: the bitmap it gave. */
public class StickerCutoutRequest {
    public Bitmap bitmap;
}
