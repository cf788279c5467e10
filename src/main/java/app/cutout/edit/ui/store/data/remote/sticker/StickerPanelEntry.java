package app.cutout.edit.ui.store.data.remote.sticker;

/** An entry of a sticker panel page. */
public class StickerPanelEntry {
    public String thumb;
}
