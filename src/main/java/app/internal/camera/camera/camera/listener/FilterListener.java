package app.internal.camera.camera.camera.listener;

/** Hears the filter strip: a filter chosen (and ready to apply), and the strength bar moved. */
public interface FilterListener<T> {
    void onFilterSelected(int index, T item);

    void onProgress(int progress);
}
