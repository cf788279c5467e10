package app.camera.capture;

/**
 * The choices of the camera screen's capture.
 */
public final class CaptureOptions {
    private CaptureOptions() {
    }

    public enum CaptureMode {
        PICTURE,
        VIDEO
    }

    public enum LensFacing {
        BACK,
        FRONT
    }

    public enum FlashMode {
        OFF,
        ON,
        AUTO
    }
}
