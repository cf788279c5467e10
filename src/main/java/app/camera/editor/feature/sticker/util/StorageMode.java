package app.camera.editor.feature.sticker.util;

import android.os.Build;

/** Whether the device keeps apps to their own folders of shared storage (Android 10 and later). */
public final class StorageMode {
    private StorageMode() {
    }

    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
