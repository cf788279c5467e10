package app.ads.camera.module.sticker.layer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * The picture of a layer: the bitmap shown, the original it was made from, and its transform; a
 * layer itself (a background picture of the cutout edit page), with the mask cut over it.
 */
public class PictureLayer extends app.editor.sticker.ui.view.layer.MaskLayer {
    public Bitmap bitmap;
    public PictureLayer original;
    public final Matrix transform = new Matrix();
    public int version;

    public PictureLayer getOriginal() {
        if (original == null) {
            original = new PictureLayer();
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

    /** The mask cut over the picture, if any. */
    public Bitmap mask;

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(android.graphics.Canvas canvas, int flags) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, transform, null);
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

    public void clearMask() {
        mask = null;
    }

    /** The picture as it was made: its original bitmap, untransformed. */
    public void resetMask() {
        if (original != null && original.bitmap != null) {
            bitmap = original.bitmap;
        }
        transform.reset();
        invalidate();
    }

    /** A copy for the mask editor's snapshot: the same bitmaps, transform and id. */
    @Override
    public PictureLayer copy() {
        PictureLayer copy = new PictureLayer();
        copy.bitmap = bitmap;
        copy.original = original;
        copy.mask = mask;
        copy.transform.set(transform);
        copy.setMatrix(getMatrix());
        copy.id = id;
        return copy;
    }

    /** Where the picture comes from: its element's file. */
    public String getUrl() {
        return getFilePath();
    }

    /** The picture's file name. */
    public String getName() {
        String path = getFilePath();
        return path == null ? null : new java.io.File(path).getName();
    }
}
