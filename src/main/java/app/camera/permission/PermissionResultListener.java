package app.camera.permission;

/**
 * Receives the permissions granted or denied by a request.
 */
public interface PermissionResultListener {

    void onGranted(String[] perm);

    void onDenied(String[] perm);
}
