package app.core.common.common.common.support;

import app.internal.camera.camera.camera.util.FilterStripItem;

/** Hears a tap on a cell of the filter picker. */
public interface FilterPickerCellListener {
    void onSelect(int position, FilterStripItem sticker);
}
