package app.cache.util.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime permission state. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; denied when the check itself fails. */
    public static int checkPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException e) {
            return android.content.pm.PackageManager.PERMISSION_DENIED;
        }
    }
}
