package app.photo.common.camera.photo;

import android.view.View;

import app.kit.common.core.capture.preview.GlRenderer;
import com.bramerel.edit.free.view.CameraXView;

/**
 * Ends a camera switch or ratio change of the camera view: the grid, hidden during it, comes back
 * if it is switched on.
 */
public final class SwitchAnimationCallback implements GlRenderer.AnimationCallback {
    public final CameraXView view;

    public SwitchAnimationCallback(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        if (view.gridView != null) {
            view.gridView.setVisibility(view.getGridViewVisibility() ? View.VISIBLE : View.GONE);
        }
    }
}
