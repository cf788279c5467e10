package app.cutout.core.ui.editor.sticker.model;

/** The cutout being edited: its source image. */
public class CutoutItem {
    public String source;
}
