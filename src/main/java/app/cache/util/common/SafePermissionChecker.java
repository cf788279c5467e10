package app.cache.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Permission check for this process that never throws.
 */
public final class SafePermissionChecker {

    private SafePermissionChecker() {
    }

    /** PERMISSION_GRANTED or PERMISSION_DENIED; a failing check counts as denied. */
    public static int checkPermission(Context context, String permission) {
        if (context == null || permission == null || permission.length() == 0) {
            return PackageManager.PERMISSION_DENIED;
        }
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}
