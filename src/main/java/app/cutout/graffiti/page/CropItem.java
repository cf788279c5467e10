/*
 * Holds one cutout crop: its source, preview and mask file paths, a crop rectangle, an in-memory
 * bitmap, and the sticker or product data it came from. Bitmaps are loaded on demand through the
 * shared BitmapCache. Only loadMask stores what it loads, and getBitmap prefers that stored bitmap
 * over the source file.
 */
package app.cutout.graffiti.page;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import app.editor.layers.loader.BitmapCache;
import app.drawing.erase.BaseLayer;

public class CropItem {
    public Bitmap bitmap;
    public Rect cropRect;
    public String maskPath;
    public String previewPath;
    public String sourcePath;
    /** The file the crop was made from, as the cutout edit page's background names it. */
    public String path;

    /**
     * Both paths take the layer record's path, so source and mask load from the same file unless
     * they are changed later.
     */
    public CropItem(BaseLayer baseLayer) {
        this.sourcePath = baseLayer.getRecord().path;
        this.maskPath = baseLayer.getRecord().path;
        this.bitmap = baseLayer.getBitmap();
    }

    public CropItem() {
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * This is a shallow copy: bitmaps and sticker data stay shared with the original. cropRect
     * gets its own Rect, so changing one item's rectangle leaves the other's alone.
     */
    public CropItem copy() {
        CropItem item = new CropItem();
        item.sourcePath = this.sourcePath;
        item.previewPath = this.previewPath;
        item.maskPath = this.maskPath;
        item.bitmap = this.bitmap;
        item.path = this.path;
        item.source = this.source;
        item.id = this.id;
        item.title = this.title;
        item.image = this.image;
        if (this.cropRect != null) {
            item.cropRect = new Rect(this.cropRect);
        }
        return item;
    }

    public Bitmap loadSource() {
        if (TextUtils.isEmpty(this.sourcePath)) {
            return null;
        }
        return BitmapCache.getInstance().getBitmap(this.sourcePath);
    }

    public Bitmap loadPreview() {
        if (TextUtils.isEmpty(this.previewPath)) {
            return null;
        }
        return BitmapCache.getInstance().getBitmap(this.previewPath);
    }

    public Bitmap loadMask() {
        if (this.bitmap != null) {
            return this.bitmap;
        }
        if (TextUtils.isEmpty(this.maskPath)) {
            return null;
        }
        BitmapCache instance = BitmapCache.getInstance();
        // Storing the loaded mask in bitmap means later calls, and getBitmap, return it without
        // another cache lookup.
        this.bitmap = instance.getBitmap(this.maskPath);
        return this.bitmap;
    }

    /** The bitmap held, else the source file's. */
    public Bitmap getBitmap() {
        return bitmap != null ? bitmap : loadSource();
    }

    /** The sticker data the crop was taken from. */
    public app.data.StickerData source;

    /** The cutout editor's request made from a product's bitmap: its id, title and image. */
    public String id;
    public String title;
    public Bitmap image;
}
