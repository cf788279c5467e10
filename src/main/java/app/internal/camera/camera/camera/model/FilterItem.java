package app.internal.camera.camera.camera.model;

import app.internal.camera.camera.camera.util.CutoutSticker;

/** One cell of the filter strip: the filter and the colour of its group. */
public final class FilterItem {
    public final int index;
    public final CutoutSticker sticker;
    public final int color;

    public FilterItem(int index, CutoutSticker sticker, int color) {
        this.index = index;
        this.sticker = sticker;
        this.color = color;
    }
}
