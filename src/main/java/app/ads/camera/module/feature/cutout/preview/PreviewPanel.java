package app.ads.camera.module.feature.cutout.preview;

/** The preview panel of the cutout editor. */
public class PreviewPanel {
}
