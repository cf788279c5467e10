package app.ads.camera.module.base.listener;

import app.core.common.common.common.support.FilterPickerCellListener;
import app.internal.camera.camera.camera.util.FilterStripItem;

/**
 * Hears a tap on a cell of the filter panel, before the filter is fetched or applied. It is the
 * picker list's click listener: a cell's {@code onSelect} is this tap.
 */
public interface FilterCellSelectListener<T> extends FilterPickerCellListener {
    void onItemSelected(int id, T item);

    @Override
    @SuppressWarnings("unchecked")
    default void onSelect(int position, FilterStripItem sticker) {
        onItemSelected(position, (T) sticker);
    }
}
