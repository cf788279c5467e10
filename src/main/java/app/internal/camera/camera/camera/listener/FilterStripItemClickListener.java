package app.internal.camera.camera.camera.listener;

/** Hears a tap on an item of the filter strip, before the filter is fetched or applied. */
public interface FilterStripItemClickListener<T> {
    void onItemClick(int position, T item);
}
