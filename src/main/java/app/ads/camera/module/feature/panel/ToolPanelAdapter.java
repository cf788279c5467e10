package app.ads.camera.module.feature.panel;

/** The adapter of the cutout editor's tool panel. */
public class ToolPanelAdapter {
}
