package app.core.lib.camera.preview.render;

import android.opengl.GLSurfaceView;

/** The renderer GLPreviewView draws the camera preview with. */
public interface PreviewRenderer extends GLSurfaceView.Renderer {
}
