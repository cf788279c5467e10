package app.photo.base.edit.layer.bounds;

import android.graphics.Rect;

/** The outer bounds of a layer ("outRect" of a saved sticker). */
public class LayerOutBounds {
    public Rect rect;
}
