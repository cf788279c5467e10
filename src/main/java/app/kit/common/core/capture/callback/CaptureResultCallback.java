package app.kit.common.core.capture.callback;

import app.common.lib.model.photo.PhotoItem;
import app.photo.common.camera.model.CaptureResult;

/**
 * Hears one capture of the camera view: it starts (after the timer, if any, is set), the shutter
 * fires (the capture ends and the picture is being saved), then the saved picture arrives, or the
 * capture is cancelled before the shutter.
 */
public abstract class CaptureResultCallback {

    public void onCaptureStart() {
    }

    public void onCaptureEnd() {
    }

    /** The saved picture. */
    public void onCaptureResult(PhotoItem photo) {
    }

    public void onCancel() {
    }

    public void onResult(CaptureResult result) {
        onCaptureResult(result);
    }
}
