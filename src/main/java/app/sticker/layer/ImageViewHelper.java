/*
 * Static helpers that each take a StickerView. clear detaches the current sticker by passing null
 * to attachSticker. Every other method does nothing, returns false or null, or returns the view it
 * was given.
 */
package app.sticker.layer;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.drawing.erase.BaseLayer;

// Default implementations for StickerView
public final class ImageViewHelper {
    public static void clear(StickerView view) {
        view.attachSticker(null);
    }

    /**
     * Always reports no overlap, whatever the four coordinates.
     */
    public static boolean isOverlapping(StickerView view, int x, int y, int z, int w) {
        return false;
    }

    public static void setCount(StickerView view, int x) {
    }

    public static ColorFilter getColorFilter(StickerView view) {
        return null;
    }

    /**
     * Returns its argument unchanged, so a chained call keeps working on the same view.
     */
    public static StickerView setEnabled(StickerView view, boolean enabled) {
        return view;
    }

    public static void setLayer(StickerView view, BaseLayer layer) {
    }

    public static void setScaleType(StickerView view, ImageView.ScaleType scaleType) {

    }

    public static void setClickable(StickerView view, boolean clickable) {
    }

    public static void setFocusable(StickerView view, boolean focusable) {
    }

    public static void setSelectable(StickerView view, boolean selectable) {
    }

    public static void setMode(StickerView view, int mode) {
    }

    public static void setLocked(StickerView view, boolean locked) {

    }

    public static void refresh(StickerView view) {
    }
}
