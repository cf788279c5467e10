package app.cache.storage;

import android.hardware.Camera;

/**
 * Whether the device has a camera; the first camera's details are put in the given info.
 */
public final class CameraHelper {

    private CameraHelper() {
    }

    /** Whether value is one of values; false for a null list. */
    public static boolean containsValue(String value, java.util.List<String> values) {
        return values != null && values.contains(value);
    }

    /**
     * The matrix from the camera driver's focus-area space (-1000..1000 on both axes) to a preview
     * of width x height shown with the given display orientation, mirrored for a front camera.
     */
    public static void computeMatrix(android.graphics.Matrix matrix, boolean mirror, int displayOrientation,
                                     int width, int height) {
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
    }

    /** The toolbar's switch-camera menu asks under this name: whether a camera is there (hasCamera). */
    public static boolean isCameraAvailable(Camera.CameraInfo info) {
        return hasCamera(info);
    }

    /** The camera panel asks under this name whether there is a camera to switch to (hasCamera). */
    public static boolean isFrontFacing(Camera.CameraInfo info) {
        return hasCamera(info);
    }

    /** Whether the device has a camera flash. */
    public static boolean hasFlash() {
        return app.cache.util.AppFacade.getContext().getPackageManager()
                .hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_FLASH);
    }

    @SuppressWarnings("deprecation")
    public static boolean hasCamera(Camera.CameraInfo info) {

        try {
            if (Camera.getNumberOfCameras() <= 0) {
                return false;
            }
            if (info != null) {
                Camera.getCameraInfo(0, info);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
