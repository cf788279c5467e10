package app.cutout.edit.ui.screen.picker.pager;

import app.cutout.edit.ui.display.listener.gallery.model.AppContext2;

/** Hears the picker's pages: the page changed, a picture picked, the page released. */
public interface CutoutSticker {
    void onStickerPageChanged(AppContext2 item, int pageIndex);

    void onStickerSelected(AppContext2 item);

    void onRelease();
}
