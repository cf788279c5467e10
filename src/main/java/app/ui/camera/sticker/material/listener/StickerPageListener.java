package app.ui.camera.sticker.material.listener;

import app.ui.camera.sticker.material.data.remote.source.StickerItem;

/** Hears a sticker list of the store: a range to load, an asset tapped, a sticker to download or picked. */
public interface StickerPageListener {
    void onRangeChanged(int page, int pageSize);

    void onAssetClick(String id, String name);

    void onDownload(int from, String id, StickerItem node);

    void onSelect(int from, String id, StickerItem node);
}
