package app.editor.layers.core.drawing.layer;

import android.graphics.Bitmap;

import app.editor.layers.core.model.LayerSourceInfo;

/** A cutout layer of the sticker layer registry, with the picture layer placed inside it. */
public class RegistryCutoutLayer extends StickerRegistryLayer {
    public StickerPictureLayer picture;
    public int bitmapWidth;
    public int bitmapHeight;

    public RegistryCutoutLayer(LayerSourceInfo tracker, Bitmap bitmap) {
        super(tracker);
        setBitmap(bitmap);
    }

    /** Takes the bitmap's size as the sticker's own. */
    public void init() {
        refresh();
    }

    /** Reads the size again from the bitmap it holds now. */
    public void refresh() {
        bitmapWidth = bitmap == null ? 0 : bitmap.getWidth();
        bitmapHeight = bitmap == null ? 0 : bitmap.getHeight();
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    /** Places a picture layer with this bitmap inside the cutout. */
    public StickerPictureLayer createPicture(Bitmap bitmap) {
        picture = new StickerPictureLayer(bitmap);
        return picture;
    }

    public StickerPictureLayer getPicture() {
        return picture;
    }
}
