package app.cutout.edit.ui.host.callback;

import app.cutout.edit.ui.store.data.remote.sticker.StickerItem;

/** The host of the cutout edit page's sticker panel: a sticker applied, the category, confirm and close. */
public interface StickerPanelHost {
    void applySticker(StickerItem sticker);

    void setCategory(int category);

    void confirm();

    void close();
}
