package app.cutout.edit.ui.store.listener;

import app.cutout.edit.ui.store.data.remote.sticker.StickerItem;

/** Hears a sticker panel page: a sticker to apply or download, an asset tapped, a page to load. */
public interface StickerCallListener {
    void onApply(int type, String sticker, StickerItem item);

    void onDownload(int type, String sticker, StickerItem item);

    void onAssetClick(String sticker, String name);

    void onLoadPage(int type, int page);
}
