package app.camera.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;

import androidx.core.content.PermissionChecker;

import app.widget.PermissionActivity;

import app.hook.core.PermissionState;
import app.hook.core.PermissionRequester;

public   class PermissionRequestHelper {
    /**
     * Apps targeting below API 23 are checked against the calling process's pid and uid; newer
     * targets go through PermissionRequester.
     */
    public static boolean hasPermission(Context context, String permission) {

        boolean result;
        if(context.getApplicationInfo().targetSdkVersion < 23){
           if ( PermissionChecker.checkPermission( context, permission, Binder.getCallingPid(), Binder.getCallingUid(), context.getPackageName() ) == PermissionChecker.PERMISSION_GRANTED ) {
                result = true;
            } else {
                result = false;
            }
        } else {

            PermissionState status = PermissionRequester.from(  context ).check( permission );
            if ( PermissionState.GRANTED == status ) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    public synchronized boolean requestCameraAndStorage(Activity activity, String message) {
        return this.requestCameraAndStorage( activity, message, true );
    }


    /**
     * Returns true when a permission screen was started, false when both permissions are already
     * held. Mode 1 asks for camera and storage.
     */
    public synchronized boolean requestCameraAndStorage(Activity activity, String message, boolean flag) {
        boolean cameraGranted = hasPermission( activity, "android.permission.CAMERA" );
        boolean storageGranted = hasPermission( activity, "android.permission.WRITE_EXTERNAL_STORAGE" );

        boolean result;
        if ( cameraGranted && storageGranted ) {
            result = false;
        } else {
            PermissionActivity.start(  activity, 1, message, flag );
            result = true;
        }

        return result;
    }

    public synchronized boolean requestStorage(Activity activity, String message, boolean flag) {
        boolean result;
        if ( hasPermission(  activity, "android.permission.WRITE_EXTERNAL_STORAGE" ) ) {
            result = false;
        } else {
            // Mode 0 asks for storage only.
            PermissionActivity.start( activity, 0, message, flag );
            result = true;
        }

        return result;
    }

    public synchronized boolean requestStorageDeferred(Activity activity, String message, boolean flag) {
        boolean result;
        if ( hasPermission(  activity, "android.permission.WRITE_EXTERNAL_STORAGE" ) ) {
            result = false;
        } else {
            // Mode 3 is a separate storage request and otherwise matches requestStorage.
            PermissionActivity.start(  activity, 3, message, flag );
            result = true;
        }

        return result;
    }

    // Returns true when the camera permission is not granted.
    public synchronized boolean hasCameraPermission(Context context) {
        boolean result;
        // Unlike hasPermission, this skips the targetSdkVersion branch and always uses
        // PermissionRequester.
        if ( PermissionState.GRANTED != PermissionRequester.from( context  ).check("android.permission.CAMERA") ) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    // Returns true when the storage permission is not granted.
    public synchronized boolean hasStoragePermission(Context context) {
        return !hasPermission(  context, "android.permission.WRITE_EXTERNAL_STORAGE" );
    }

    /**
     * Opens the gallery permission page unless the gallery may be read already; true when the page
     * was opened (its result comes back as request 9000).
     */
    public synchronized boolean checkLimit(Activity activity, String message, boolean flag) {
        return new PermissionHelper().requestGroup(activity, message, flag);
    }

    // Returns true when the gallery may not be read yet.
    public synchronized boolean checkPermission(Context context) {
        return !hasPermission(context, new PermissionHelper().getPermission());
    }

    public String getStoragePermission() {
        return "android.permission.WRITE_EXTERNAL_STORAGE";
    }
}
