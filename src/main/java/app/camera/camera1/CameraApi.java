package app.camera.camera1;

/**
 * Callbacks shared by the camera controllers.
 */
public interface CameraApi {

    /** Told on the camera thread when the camera opens and when it closes. */
    interface StateListener {
        default void onCameraOpened() {
        }

        void onReady();

        void onClosed();
    }

    /** Hears one picture: the shutter, then the JPEG data. */
    interface CaptureCallback {
        void onCaptureStarted();

        void onPictureTaken(byte[] data);
    }
}
