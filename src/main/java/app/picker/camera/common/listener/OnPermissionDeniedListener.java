package app.picker.camera.common.listener;

import androidx.fragment.app.Fragment;

/**
 * Told when the picker's permissions were refused; it may call back to go on.
 */
public interface OnPermissionDeniedListener {
    void onDenied(Fragment fragment, String[] permissions, int requestCode, PermissionDeniedResult callback);
}
