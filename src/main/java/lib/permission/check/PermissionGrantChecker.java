package lib.permission.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether a runtime permission is held. From Android 13 reading shared images is granted as
 * READ_MEDIA_IMAGES, which then stands for READ_EXTERNAL_STORAGE.
 */
public final class PermissionGrantChecker {
    private PermissionGrantChecker() {
    }

    public static boolean checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED;
    }
}
