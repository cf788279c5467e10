package app.core.lib.camera.preview.surface;

/** Hears GLPreviewView: its measured size, and the surface going away. */
public interface SurfaceListener {
    void onSizeChanged(int width, int height);

    void release();
}
