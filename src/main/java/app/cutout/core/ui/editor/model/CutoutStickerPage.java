package app.cutout.core.ui.editor.model;

/** The cutout editor's sticker page. */
public class CutoutStickerPage {
}
