package app.ads.camera.module.cutout.edit.adjust;

/** The cutout edit page's adjust panel. */
public class AdjustPanel {
}
