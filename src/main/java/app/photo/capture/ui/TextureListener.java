package app.photo.capture.ui;

import android.graphics.SurfaceTexture;

/**
 * The camera view's preview texture callbacks of the later camera view generation
 * (app.camera.listener.TextureListener hears onSurfaceReady and onSurfaceTextureUpdated instead).
 */
public interface TextureListener {
    void onSurfaceTextureAvailable(SurfaceTexture texture);

    void onSurfaceTextureDestroyed();
}
