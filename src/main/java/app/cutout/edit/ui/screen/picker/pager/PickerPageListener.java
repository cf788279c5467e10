package app.cutout.edit.ui.screen.picker.pager;

import app.cutout.edit.ui.display.listener.gallery.model.PickerPicture;

/** Hears the picker's pages: the page changed, a picture picked, the page released. */
public interface PickerPageListener {
    void onStickerPageChanged(PickerPicture item, int pageIndex);

    void onStickerSelected(PickerPicture item);

    void onRelease();
}
