package app.device.id;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.cache.storage.ActivityTracker;

/** The device identifiers need the phone-state permission: asks for it on the screen in front. */
public final class DeviceIds {
    public static final int REQUEST_CODE = 0x1d5;

    private DeviceIds() {
    }

    /** With {@code request} false nothing is asked; nothing is asked either when it is granted or no screen is in front. */
    public static void requestPermissions(boolean request) {
        Activity activity = ActivityTracker.getResumedActivity();
        if (!request || activity == null || activity.isFinishing()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
        }
    }
}
