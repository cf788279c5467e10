package app.photo.capture.ui.camera;

import android.widget.FrameLayout;

import com.bramerel.edit.free.view.CameraXView;

import app.widget.LoadingView2;

import app.camera.camera1.CameraController;

public final class CapturePictureListener implements CameraController.PictureCallback {
    public final CameraXView cameraView;

    public CapturePictureListener(CameraXView view) {
        this.cameraView = view;
    }

    public static final void showLoading(CameraXView view) {
        LoadingView2 loadingView = view.loadingView;
        if (loadingView != null) {
            loadingView.show();
        }
    }

    /**
     * Posts to the root layout's queue so the loading view is shown on the UI thread, after the
     * shutter event returns.
     */
    @Override
    public void onCapture() {
        FrameLayout layout = cameraView;
        if (layout != null) {
            layout.post(() -> {
                showLoading(cameraView);
            });
        }
    }

    /**
     * The raw capture bytes are handed over unchanged.
     */
    @Override
    public void onPicture(byte[] data) {
        cameraView.saveBytes(data);
    }
}
