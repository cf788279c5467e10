package app.camera.listener;

import android.graphics.SurfaceTexture;

/**
 * Callbacks for when a drawing surface is ready and redrawn.
 */
public interface TextureListener {
    void onSurfaceReady();
    void onSurfaceTextureUpdated(SurfaceTexture texture);
}
