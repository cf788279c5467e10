package app.picker.camera.common.listener;

/**
 * Told how a permission request ended.
 */
public interface PermissionResultCallback {
    void onCall(String[] permissions, boolean granted);
}
