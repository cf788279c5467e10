package app.camera.listener;

import android.graphics.SurfaceTexture;

/**
 * Callbacks for when a drawing surface is ready and redrawn.
 */
public interface TextureListener {
    void onSurfaceReady();
    void onSurfaceTextureUpdated(SurfaceTexture texture);

    /** The camera renderer's names: its texture made, and a picture about to be taken. */
    default void onTextureCreated(SurfaceTexture texture) {
        onSurfaceTextureUpdated(texture);
    }

    default void onCaptureStart() {
    }

    /** The video preview renderer's name for its texture made. */
    default void onSurfaceTexture(SurfaceTexture texture) {
        onTextureCreated(texture);
    }
}
