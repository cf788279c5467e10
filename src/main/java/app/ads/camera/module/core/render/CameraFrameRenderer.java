package app.ads.camera.module.core.render;

/**
 * The camera preview's frame renderer of the later camera view generation: the view's handler
 * asks it to draw a frame (render) about sixty times a second; its FrameListener hears the first
 * frame drawn.
 */
public interface CameraFrameRenderer {
    interface FrameListener {
        void onFrame();
    }

    void render();
}
