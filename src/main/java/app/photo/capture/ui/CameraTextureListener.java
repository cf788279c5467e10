package app.photo.capture.ui;

import android.graphics.SurfaceTexture;

import androidx.annotation.Nullable;

import com.bramerel.edit.free.view.CameraXView;


/**
 * Stores the surface texture on the view and opens the camera when one first becomes available.
 */
public final class CameraTextureListener implements TextureListener {

    public final CameraXView view;

    public CameraTextureListener(CameraXView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(@Nullable SurfaceTexture texture) {
        CameraXView.setSurfaceTexture(this.view, texture);
        // Creates the camera only for a non-null texture and only when no surface exists yet, so
        // repeated callbacks do not reopen it.
        if (texture != null && CameraXView.getSurface(this.view) == null) {
            CameraXView.createCameraStatic(this.view);
        }
    }

    @Override
    public void onSurfaceTextureDestroyed() {
    }
}
