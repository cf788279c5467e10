package app.cutout.core.ui.editor.controller;

/** Layout state of the sticker view (its offset while a tool panel is open). */
public class StickerLayoutHelper {
    public int offset;

    public void reset() {
        offset = 0;
    }
}
