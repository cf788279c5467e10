package app.photo.common.camera.photo;

import app.kit.common.core.capture.callback.SurfaceListener;

/**
 * The camera view's default surface listener: the view sizes its preview itself, so surface
 * changes need no answer.
 */
public final class EmptySurfaceListener implements SurfaceListener {
    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void onSurfaceDestroyed() {
    }
}
