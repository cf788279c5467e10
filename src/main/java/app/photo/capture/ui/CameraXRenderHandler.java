/*
 * Runs a self-repeating render loop on the given looper. Message 1001 renders the view's current
 * frame task and posts itself again after 16 ms, 1002 restarts the view's timer, and 1004 stops
 * the preview and then releases the camera; any other code is ignored.
 */
package app.photo.capture.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerel.edit.free.view.CameraXView;

import org.jetbrains.annotations.NotNull;

import app.ads.camera.module.core.render.CameraFrameRenderer;

public final class CameraXRenderHandler extends Handler {

    public final CameraXView view;

    public CameraXRenderHandler(CameraXView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                CameraFrameRenderer task = CameraXView.getTask(view);
                if (task != null) {
                    task.render();
                }

                // The loop reschedules even when no task is set, so it keeps polling until pending
                // 1001 messages are removed, as FirstFrameLabelListener.onFrame does.
                this.sendEmptyMessageDelayed(1001, 16L);
                break;
            case 1002:
                this.view.stopTimer();
                this.view.startTimer();
                break;
            case 1003:
            default:
                break;
            case 1004:
                // The preview is stopped before the camera is released.
                CameraXView.stopPreview(this.view);
                CameraXView.releaseCamera(this.view);
        }
    }
}
