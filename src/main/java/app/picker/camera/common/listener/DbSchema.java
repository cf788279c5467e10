package app.picker.camera.common.listener;

/**
 * Told how a permission request ended.
 */
public interface DbSchema {
    void onCall(String[] permissions, boolean granted);
}
