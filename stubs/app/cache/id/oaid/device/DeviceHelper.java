/*
 * Stand-in for a phone vendor's advertising-id (OAID) service, which only that vendor's devices
 * carry: here no device supports it, so no id is given.
 */
package app.cache.id.oaid.device;

import android.content.Context;

public class DeviceHelper {
    /** 1 when the device supports the id; 0 here. */
    public int init(Context context, Object listener) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
