package app.ads.camera.module.core.action;

/**
 * Hears the camera page's size actions: a new width and height, or a reset.
 */
public interface CameraSizeListener {
    void onAction(int width, int height);

    void onReset();
}
