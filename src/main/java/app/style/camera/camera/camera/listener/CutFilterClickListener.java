package app.style.camera.camera.camera.listener;

/** Hears a tap on a cut filter, before it is fetched or applied. */
public interface CutFilterClickListener<T> {
    void onItemClick(int index, T item);
}
