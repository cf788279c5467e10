package app.cutout.core.feature.studio.edit.tool;

/** The tool panel of the studio editor. */
public class ToolPanel {
}
