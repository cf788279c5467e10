package app.device.id;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.cache.storage.ActivityTracker;
import telephony.sim.MultiSimInfo;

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

    /** The ids (IMEIs) of every slot on a multi-SIM phone, else the one id; empty when none can be read. */
    public static List<String> getDeviceIds(Context context) {
        MultiSimInfo multiSim = new MultiSimInfo(context);
        List<String> ids = new ArrayList<>();
        if (multiSim.isAvailable()) {
            try {
                return multiSim.getDeviceIds();
            } catch (SecurityException e) {
                return ids;
            }
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id;
        try {
            id = telephony == null ? null : telephony.getDeviceId();
        } catch (SecurityException e) {
            return ids;
        }
        if (!TextUtils.isEmpty(id)) {
            ids.add(id);
        }
        return ids;
    }
}
