package app.cutout.core.feature.studio.edit.layout;

/** The layout panel of the studio editor. */
public class LayoutPanel {
}
