package app.photo.capture.ui.camera;

/**
 * The camera view's state callbacks of the later camera generation (app.camera.camera1's
 * CameraController.StateListener hears onReady and onClosed instead).
 */
public final class CameraController {
    private CameraController() {
    }

    public interface StateListener {
        void onCameraOpened();

        void onPreviewStarted();
    }
}
