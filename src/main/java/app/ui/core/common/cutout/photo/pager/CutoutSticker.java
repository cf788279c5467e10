package app.ui.core.common.cutout.photo.pager;

import app.ui.core.common.material.resource.data.item.AppContext2;

/** Hears the material pages: a material changed (by a command), the list refreshed, a material picked. */
public interface CutoutSticker {
    void onStickerUpdated(AppContext2 item, int command);

    void onStickerRefresh();

    void onStickerSelected(AppContext2 item);
}
