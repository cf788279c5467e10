package app.cutout.studio.ui.edit.sticker.template;

/** The studio editor's toolbar. */
public class ToolbarPanel {
}
