package app.data.device;

import android.os.Build;

/** What the wallpaper preview asks of the device. */
public final class DeviceInfo {

    /** A device from before Android 10, whose wallpaper picker needs the swipe-up guide. */
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
