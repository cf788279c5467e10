package app.render.core.core.core.gl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * What the device's OpenGL ES supports.
 */
public final class GlInfo {
    private GlInfo() {
    }

    /**
     * The OpenGL ES version the device reports, major in the upper and minor in the lower 16 bits
     * (0x30002 is 3.2); 0 when it is not known.
     */
    public static int getGlVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info == null ? 0 : info.reqGlEsVersion;
    }
}
