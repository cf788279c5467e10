package app.photo.capture.ui;

import app.ads.camera.module.core.action.ActionHandler;

/**
 * Action handler that ignores every callback.
 */
public final class EmptyCameraListener implements ActionHandler {

    public EmptyCameraListener() {

    }

    @Override
    public void onAction(int width, int height) {
    }

    @Override
    public void onReset() {
    }

}
