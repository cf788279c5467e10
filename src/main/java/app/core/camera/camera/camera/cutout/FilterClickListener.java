package app.core.camera.camera.camera.cutout;

import app.internal.camera.camera.camera.listener.FilterListener;

/**
 * A panel's listener of its filter strips: a filter clicked (ready to apply) and the strength bar
 * moved. It hears both strips, the catalogue's and the cut filters'.
 */
public interface FilterClickListener<T> extends FilterListener<T>, app.style.camera.camera.camera.listener.FilterClickListener<T> {
    void onFilterClick(int position, T item);

    void onProgress(int progress);

    @Override
    default void onFilterSelected(int index, T item) {
        onFilterClick(index, item);
    }

    @Override
    default void onSelected(int index, T item) {
        onFilterClick(index, item);
    }

    @Override
    default void onIndexChanged(int index) {
    }
}
