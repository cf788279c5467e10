package app.camera.element;

/**
 * Callbacks the camera UI sends for capture, recording and setting changes.
 */
public interface CameraActionListener {
    void capturePhoto();
    void startRecording();
    void stopRecording();
    void switchCamera();
    void setFlashEnabled(boolean enabled);
    void setFlashMode(int mode);
    void setTimer(int seconds);
    void setGrid(boolean enabled, int gridType);
    void setZoom(int progress);
    void setMuted(boolean muted);
}
