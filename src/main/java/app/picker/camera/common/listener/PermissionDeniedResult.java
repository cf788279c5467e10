package app.picker.camera.common.listener;

/**
 * Lets a permission-denied handler tell the picker whether to go on (true) or give up.
 */
public interface PermissionDeniedResult {
    void onResult(boolean proceed);
}
