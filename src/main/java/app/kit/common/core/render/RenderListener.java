package app.kit.common.core.render;

import android.graphics.SurfaceTexture;

/**
 * Hears the camera preview renderer; called on the main thread.
 */
public interface RenderListener {

    /** The texture the camera should draw its preview into is ready. */
    void onSurfaceCreated(SurfaceTexture surfaceTexture);

    void onSurfaceChanged(int width, int height);
}
