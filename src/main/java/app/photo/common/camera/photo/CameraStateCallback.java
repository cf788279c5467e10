package app.photo.common.camera.photo;

import app.camera.camera1.CameraController;
import com.bramerel.edit.free.view.CameraXView;

/**
 * When the camera view's camera has opened, sizes its preview and picture for the chosen ratio,
 * hands it the preview texture and starts the preview, on the main thread.
 */
public final class CameraStateCallback implements CameraController.StateListener {
    public final CameraXView view;

    public CameraStateCallback(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onReady() {
        view.post(() -> {
            view.updatePreviewSizes();
            view.updatePreview();
            view.updateSurface();
            view.startPreview();
        });
    }

    @Override
    public void onClosed() {
        view.post(() -> view.isPreviewing = false);
    }
}
