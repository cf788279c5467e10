package app.camera.permission;

/**
 * Callback of a permission request. onNeverAskAgain receives the permissions the user refused
 * for good; by default nothing more happens for them.
 */
public abstract class PermissionCallback implements PermissionResultListener {

    @Override
    public abstract void onGranted(String[] permissions);

    @Override
    public abstract void onDenied(String[] permissions);

    public void onNeverAskAgain(String[] permissions) {
    }
}
