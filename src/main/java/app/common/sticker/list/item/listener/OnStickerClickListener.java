package app.common.sticker.list.item.listener;

import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.data.ScreenNode;

/** Hears the sticker store's lists: nothing to show, the page's node changed, a sticker tapped. */
public interface OnStickerClickListener {
    void onEmpty();

    void onDataChanged(ScreenNode data);

    void onItemClick(StickerItem item);
}
