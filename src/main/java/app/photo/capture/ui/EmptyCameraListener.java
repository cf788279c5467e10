/*
 * A CameraSizeListener whose size and reset callbacks do nothing, for callers that need a listener
 * but ignore its events.
 */
package app.photo.capture.ui;

import app.ads.camera.module.core.action.CameraSizeListener;

public final class EmptyCameraListener implements CameraSizeListener {

    public EmptyCameraListener() {

    }

    @Override
    public void onAction(int width, int height) {
    }

    @Override
    public void onReset() {
    }

}
