package app.photo.capture.ui.camera;

import com.bramerel.edit.free.view.CameraXView;


public final class CameraXStateListener implements CameraController.StateListener {
    public final CameraXView cameraView;

    public CameraXStateListener(CameraXView view) {
        this.cameraView = view;
    }

    @Override
    public void onCameraOpened() {
        this.cameraView.resetPreview();
    }

    @Override
    public void onPreviewStarted() {
        // The one-time init runs on the first preview start after the flag is set, then the flag
        // is cleared.
        if (cameraView.getInitCamera()) {
            CameraXView.initCamera(cameraView);
            cameraView.setInitCamera(false);
        }
        cameraView.startPreview();
    }
}
