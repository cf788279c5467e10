package app.device.id;

import android.content.Context;

import app.cache.util.AppFacade;

/** The application context the device-id helpers work with. */
public final class DeviceIdContextProvider {
    private DeviceIdContextProvider() {
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
