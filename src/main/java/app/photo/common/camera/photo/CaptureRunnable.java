package app.photo.common.camera.photo;

import android.view.View;
import android.widget.TextView;

import app.kit.common.core.capture.callback.CaptureResultCallback;
import com.bramerel.edit.free.view.CameraXView;

/**
 * One capture of the camera view: counts down the view's capture delay on its label, a second at
 * a time, then takes the picture.
 */
public final class CaptureRunnable implements Runnable {
    public final CameraXView view;

    public CaptureRunnable(CameraXView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TextView label = view.labelView;
        if (view.captureDelay > 0) {
            view.setKeepScreenOn(true);
            if (label != null) {
                label.setVisibility(View.VISIBLE);
                label.setText(String.valueOf((view.captureDelay + 999) / 1000));
            }
            long step = Math.min(1000L, view.captureDelay);
            view.captureDelay -= step;
            view.uiHandler.postDelayed(this, step);
            return;
        }
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        CaptureResultCallback listener = view.resultListener;
        if (view.camera == null) {
            view.setKeepScreenOn(false);
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        view.isCapturing = true;
        if (view.loadingView != null) {
            view.loadingView.show();
        }
        view.camera.takePicture(view.getCapturePictureListener());
    }
}
