package app.picker.camera.common.listener;

import java.util.ArrayList;

/**
 * Hears the end of a pick: the picked items, or a cancel.
 */
public interface PickResultCallback<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
