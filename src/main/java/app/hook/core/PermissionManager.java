package app.hook.core;

import android.content.Context;

/**
 * Permission state lookups and the settings shortcut for a context.
 */
public final class PermissionManager {
    private final PermissionRequester requester;

    private PermissionManager(Context context) {
        this.requester = PermissionRequester.from(context);
    }

    public static PermissionManager getInstance(Context context) {
        return new PermissionManager(context);
    }

    public PermissionState getState(String[] permissions) {
        return requester.checkPermissions(permissions);
    }

    public void openSettings(Context context, int requestCode) {
        requester.openSettings(context, requestCode);
    }
}
