package app.kit.common.core.capture.callback;

/**
 * Hears the preview surface of the camera view.
 */
public interface SurfaceListener {

    void onSizeChanged(int width, int height);

    void onSurfaceDestroyed();
}
