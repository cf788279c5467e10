package app.style.camera.camera.camera.listener;

/** Hears the cut filter strip: a filter ready to apply, and the strip scrolled to an index. */
public interface FilterClickListener<T> {
    void onSelected(int index, T item);

    void onIndexChanged(int index);
}
