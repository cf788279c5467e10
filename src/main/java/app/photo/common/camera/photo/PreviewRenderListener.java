package app.photo.common.camera.photo;

import android.graphics.SurfaceTexture;

import app.kit.common.core.render.RenderListener;
import com.bramerel.edit.free.view.CameraXView;

/**
 * Hands the renderer's preview texture to the camera view's camera.
 */
public final class PreviewRenderListener implements RenderListener {
    public final CameraXView view;

    public PreviewRenderListener(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceCreated(SurfaceTexture surfaceTexture) {
        view.surfaceTexture = surfaceTexture;
        view.updateSurface();
        if (view.camera != null && view.isReady) {
            view.startPreview();
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        view.calculateLayout();
    }
}
