package app.core.common.common.common.runtime;

import app.internal.camera.camera.camera.util.FilterStripItem;

/** One cell of the filter picker: its filter. */
public class FilterPickerCell {
    public final FilterStripItem sticker;

    public FilterPickerCell(FilterStripItem sticker) {
        this.sticker = sticker;
    }
}
