/*
 * Runs a capture countdown on a CameraXView: each run shows the remaining whole seconds, reposts
 * itself on the view's UI handler and cuts the delay by 1000, until the delay is at or below zero,
 * when it hides the label and asks the camera to take a picture.
 */
package app.photo.capture.ui.camera;

import android.view.View;
import android.widget.TextView;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.camera1.CameraController;

public final class CaptureCountdownRunnable implements Runnable {

    public final CameraXView cameraView;

    public CaptureCountdownRunnable(CameraXView view) {
        this.cameraView = view;
    }

    @Override
    public void run() {
        if (cameraView.captureDelay > 0) {
            cameraView.setKeepScreenOn(true);
            TextView tvCountdown = cameraView.labelView;
            if (tvCountdown != null) {
                tvCountdown.setVisibility(View.VISIBLE);
            }
            TextView tvCountdown1 = cameraView.labelView;
            if (tvCountdown1 != null) {
                // Integer division shows whole seconds, so a delay of 2500 shows 2, then 1, then
                // 0, and the capture runs at -500.
                tvCountdown1.setText(String.valueOf(cameraView.captureDelay / 1000));
            }
            cameraView.uiHandler.postDelayed(this, 1000);
            cameraView.captureDelay = cameraView.captureDelay - 1000;
        } else {
            TextView tvCountdown = cameraView.labelView;
            if (tvCountdown != null) {
                tvCountdown.setVisibility(View.GONE);
            }
            // The flag is set even when there is no camera to call.
            cameraView.isCapturing = true;
            CameraController camera = cameraView.camera;
            if (camera != null) {
                camera.takePicture(cameraView.getCapturePictureListener());
            }
            cameraView.setKeepScreenOn(false);
        }
    }
}
