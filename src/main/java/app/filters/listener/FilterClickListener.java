package app.filters.listener;

import app.internal.camera.camera.camera.listener.FilterListener;

/**
 * The filter panel's listener of its filter strip: a filter tapped (ready to apply) and the
 * strength moved; the strip hands a chosen filter on as a tap.
 */
public interface FilterClickListener<T> extends FilterListener<T> {
    void onItemClick(int position, T item);

    @Override
    void onProgress(int progress);

    @Override
    default void onFilterSelected(int index, T item) {
        onItemClick(index, item);
    }
}
