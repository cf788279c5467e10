package app.photo.capture.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerel.edit.free.view.CameraXView;

/**
 * Runs the steps of a camera switch or a ratio change of the camera view on the main thread:
 * 1001 closes the camera while the preview is dimmed, 1004 opens it again after a switch, 1002
 * after a ratio change.
 */
public final class CameraHandler extends Handler {
    public static final int MSG_CLOSE = 1001;
    public static final int MSG_RATIO_DONE = 1002;
    public static final int MSG_SWITCH_DONE = 1004;

    private final CameraXView view;

    public CameraHandler(CameraXView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CLOSE:
                view.stopCamera();
                break;
            case MSG_RATIO_DONE:
            case MSG_SWITCH_DONE:
                // Opening the camera ends in its ready callback, which sizes and starts the
                // preview for the new facing or ratio.
                view.startCamera();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
