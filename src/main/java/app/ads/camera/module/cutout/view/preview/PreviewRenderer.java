package app.ads.camera.module.cutout.view.preview;

/** Draws the cutout edit page's preview. */
public class PreviewRenderer {
}
