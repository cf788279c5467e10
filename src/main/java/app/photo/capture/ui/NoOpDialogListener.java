/*
 * A stateless ResultListener with a public no-argument constructor, for callers that must pass
 * one.
 */
package app.photo.capture.ui;

import app.camera.camera1.CameraController;

/**
 * A do-nothing {@link CameraController.ResultListener}.
 */
public final class NoOpDialogListener implements CameraController.ResultListener {


    public NoOpDialogListener() {
    }


}
