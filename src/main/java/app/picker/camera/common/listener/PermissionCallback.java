package app.picker.camera.common.listener;

import androidx.fragment.app.Fragment;

/**
 * Lets the app decide how the picker checks and asks for its permissions.
 */
public interface PermissionCallback {
    boolean hasPermission(Fragment fragment, String[] permissions);

    void requestPermission(Fragment fragment, String[] permissions, PermissionResultCallback callback);
}
