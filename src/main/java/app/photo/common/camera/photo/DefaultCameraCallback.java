package app.photo.common.camera.photo;

import app.camera.camera1.CameraController;

/**
 * The camera view's result listener of its camera controller; the view takes its pictures through
 * a picture callback, so nothing more is heard here.
 */
public final class DefaultCameraCallback implements CameraController.ResultListener {
}
