package app.device.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.AppFacade;

/** The ids this device is known by, most stable first. */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static List<String> listFiles(Context context) {
        List<String> ids = new ArrayList<>();
        String androidId = AppFacade.getDeviceId();
        if (!TextUtils.isEmpty(androidId)) {
            ids.add(androidId);
        }
        return ids;
    }
}
