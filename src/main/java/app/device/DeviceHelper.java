/*
 * Keeps one lazily created shared instance that holds the application context and hands out the
 * Environment2 singleton and a device info string built from that context; init must run before
 * handle, getContext or getDeviceInfo, which otherwise see a null context. A static check reports
 * whether an su binary exists at any of several fixed paths.
 */
package app.device;

import android.content.Context;

import java.io.File;

import app.sdk.core.base.env.Environment2;
import app.sdk.core.base.info.DeviceInfo;

public class DeviceHelper {

    public static DeviceHelper instance;

    public Context context;

    public static DeviceHelper getInstance() {
        if (instance == null) {
            instance = new DeviceHelper();
        }

        return instance;
    }

    /**
     * Returns the same shared instance as getInstance.
     */
    public static DeviceHelper getInfo() {
        return getInstance();
    }

    /** The application context that init kept. */
    public Context handle() {
        return context;
    }

    public Environment2 getEnvironment() {
        return Environment2.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        Environment2.getInstance();
        // Storing the application context, not the caller's, keeps a passed Activity from being
        // held by the static instance.
        this.context = context.getApplicationContext();
    }

    public String getDeviceInfo() {
        return DeviceInfo.create(null, this.context);
    }

    /**
     * Checks whether any of the known su binaries exists.
     */
    public static boolean isRooted() {
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su",
                "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
        for (String path : paths) {
            // Stops at the first path that exists; true only means a file is there.
            if (new File(path).exists())
                return true;
        }
        return false;
    }

}
