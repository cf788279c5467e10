package app.camera.capture;

import androidx.camera.core.Camera;

/**
 * The camera a {@link CameraController} has just bound, as handed to the screen that started it.
 */
public final class BoundCamera {
    public final Camera camera;

    public BoundCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean hasFlashUnit() {
        return camera.getCameraInfo().hasFlashUnit();
    }

    public boolean isExposureCompensationSupported() {
        return camera.getCameraInfo().getExposureState().isExposureCompensationSupported();
    }
}
