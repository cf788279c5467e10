package app.photo.capture.ui.camera;

import android.view.View;
import android.widget.TextView;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.camera1.CameraController;

public final class PrefsHelper implements Runnable {

    public final CameraXView cameraView;

    public PrefsHelper(CameraXView view) {
        this.cameraView = view;
    }

    @Override
    public void run() {
        if (CameraXView.getCountdownMillis(cameraView) > 0) {
            cameraView.setKeepScreenOn(true);
            TextView tvCountdown = CameraXView.getCountdownView(cameraView);
            if (tvCountdown != null) {
                tvCountdown.setVisibility(View.VISIBLE);
            }
            TextView tvCountdown1 = CameraXView.getCountdownView(cameraView);
            if (tvCountdown1 != null) {
                // Shown in whole seconds, truncated; 2500 ms displays 2.
                tvCountdown1.setText(String.valueOf(CameraXView.getCountdownMillis(cameraView) / 1000));
            }
            CameraXView.getHandler(cameraView).postDelayed(this, 1000);
            // Counts down by 1000 per tick, e.g. 3000, 2000, 1000, then 0 triggers capture.
            CameraXView.setFocusDelay(cameraView, CameraXView.getCountdownMillis(cameraView) - 1000);
        } else {
            TextView tvCountdown = CameraXView.getCountdownView(cameraView);
            if (tvCountdown != null) {
                tvCountdown.setVisibility(View.GONE);
            }
            // Marked capturing before takePicture; screen keep-on is released even if no camera is
            // returned.
            CameraXView.setCapturing(cameraView, true);
            CameraController camera = CameraXView.createCameraStatic(cameraView);
            if (camera != null) {
                camera.takePicture(cameraView.getCapturePictureListener());
            }
            cameraView.setKeepScreenOn(false);
        }
    }
}
