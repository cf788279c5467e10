package app.studio.core.ui.cutout.edit.color;

/** The colour a page's background is filled with. */
public class ColorInfo {
}
