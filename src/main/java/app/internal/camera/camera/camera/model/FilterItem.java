package app.internal.camera.camera.camera.model;

import app.core.common.common.common.runtime.FilterPickerCell;
import app.internal.camera.camera.camera.util.FilterStripItem;

/** One cell of the filter strip: the filter and the colour of its group. */
public final class FilterItem extends FilterPickerCell {
    public final int index;
    public final int color;

    public FilterItem(int index, FilterStripItem sticker, int color) {
        super(sticker);
        this.index = index;
        this.color = color;
    }

    /** The filter panel's cell: the filter under its title, at its place in the strip. */
    public FilterItem(String title, FilterStripItem sticker, int color) {
        this(sticker.index, sticker, color);
    }
}
