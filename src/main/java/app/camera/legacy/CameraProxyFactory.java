package app.camera.legacy;

import android.os.Build;

/**
 * wrapper class to provide version specific Camera implementation
 */
public class CameraProxyFactory {

    /**
     * Picks the newer implementation on API 21 and up, and opens the legacy camera otherwise or
     * when the newer one signals it cannot serve this id.
     */
    public static CameraProxy create(final int cameraId) {

        if (Build.VERSION.SDK_INT >= 21) {
            try {
                return new Camera2Proxy(cameraId);
            } catch (CameraProxy.Factory factoryException) {
                // fall back to the legacy implementation
            }
        }

        // Also reached on API 21+ after the newer implementation refused this camera id.
        return new LegacyCameraProxy(cameraId);
    }
}
