package app.kit.common.core.capture.rotation;

/**
 * Rotations of the camera preview.
 */
public final class RotationUtils {
    private RotationUtils() {
    }

    /**
     * The rotation, in degrees, that turns a landscape camera frame upright on a portrait screen.
     */
    public static int getDefaultRotation() {
        return 90;
    }
}
