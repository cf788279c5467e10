package app.ads.camera.module.feature.panel;

/** The tool panel of the cutout editor. */
public class ToolPanel {
}
