package app.camera.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.widget.PermissionActivity;

/** Asks for the storage permission that reading and sharing saved pictures needs. */
public final class PermissionHelper {
    /** The storage-only request of {@link PermissionActivity}. */
    public static final int TYPE_STORAGE = 0;

    /**
     * True when storage may be written already; otherwise opens the permission page (its result
     * comes back to {@code activity} as request 9000) and returns false.
     */
    /** The permission the photo picker needs to read the gallery on this Android version. */
    public String getPermission() {
        return android.os.Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * True when a download into the app's store folder has to wait for the storage permission:
     * before Android 10 that folder may lie on shared storage, which needs it.
     */
    public boolean checkPermission(android.content.Context context) {
        return android.os.Build.VERSION.SDK_INT < 29
                && !isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isGranted(android.content.Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the gallery may be read; false without an activity. */
    public boolean checkGranted(Activity activity) {
        return isGranted(activity, getPermission());
    }

    /** Whether the camera may be used; false without an activity. */
    public boolean checkSingle(Activity activity) {
        return isGranted(activity, Manifest.permission.CAMERA);
    }

    /**
     * Opens the storage permission page unless the gallery may be read already; true when the
     * page was opened.
     */
    public boolean requestGroup(Activity activity, String fromSource, boolean autoFinish) {
        if (activity == null || checkGranted(activity)) {
            return false;
        }
        PermissionActivity.start(activity, 3, fromSource, autoFinish);
        return true;
    }

    /** Opens the camera permission page unless the camera may be used; true when it was opened. */
    public boolean requestSingle(Activity activity, String fromSource) {
        if (activity == null || checkSingle(activity)) {
            return false;
        }
        PermissionActivity.start(activity, 1, fromSource, false);
        return true;
    }

    public boolean request(Activity activity, String fromSource, boolean autoFinish) {

        if (android.os.Build.VERSION.SDK_INT >= 33
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        PermissionActivity.start(activity, TYPE_STORAGE, fromSource, autoFinish);
        return false;
    }
}
