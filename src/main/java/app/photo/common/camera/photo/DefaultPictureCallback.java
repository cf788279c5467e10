package app.photo.common.camera.photo;

import app.camera.camera1.CameraController;
import app.kit.common.core.capture.callback.CaptureResultCallback;
import com.bramerel.edit.free.view.CameraXView;

/**
 * Takes the camera's picture for the camera view: at the shutter the capture ends, and the JPEG
 * data is then saved by the view.
 */
public final class DefaultPictureCallback implements CameraController.PictureCallback {
    public final CameraXView view;

    public DefaultPictureCallback(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onCapture() {
        view.post(() -> {
            CaptureResultCallback listener = view.resultListener;
            if (listener != null) {
                listener.onCaptureEnd();
            }
        });
    }

    @Override
    public void onPicture(byte[] data) {
        view.post(() -> {
            view.isCapturing = false;
            view.setKeepScreenOn(false);
            view.saveBytes(data);
        });
    }
}
