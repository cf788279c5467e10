package app.style.camera.camera.camera.listener;

/** Hears a tap on a cut filter, before it is fetched or applied. */
public interface EventTracker<T> {
    void onItemClick(int index, T item);
}
