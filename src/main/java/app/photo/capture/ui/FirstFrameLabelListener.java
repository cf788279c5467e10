/*
 * A frame callback that cancels the view's pending 1001 render-loop messages on each frame and, if
 * the grid is visible, posts a task that shows the view's label.
 */
package app.photo.capture.ui;

import android.view.View;

import com.bramerel.edit.free.view.CameraXView;

import app.ads.camera.module.core.render.CameraFrameRenderer;

public final class FirstFrameLabelListener implements CameraFrameRenderer.FrameListener {

    public final CameraXView view;

    public FirstFrameLabelListener(CameraXView view) {
        this.view = view;
    }

    public static final void showLabel(CameraXView cameraView) {
        View labelView = CameraXView.getLabelView(cameraView);
        if (labelView != null) {
            labelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFrame() {
        // Removing 1001 stops CameraXRenderHandler's loop, which would otherwise post itself again
        // every 16 ms.
        CameraXView.getHandler(this.view).removeMessages(1001);
        if (this.view.getGridViewVisibility()) {
            View labelView = CameraXView.getLabelView(this.view);
            if (labelView != null) {
                CameraXView cameraView = this.view;
                // The label is made visible in a task posted to the label view's queue. showLabel
                // fetches the label again and checks it for null, because it runs later.
                labelView.post(() -> showLabel(cameraView));
            }
        }
    }
}
