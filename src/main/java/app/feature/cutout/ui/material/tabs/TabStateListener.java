package app.feature.cutout.ui.material.tabs;

import app.feature.cutout.ui.material.data.repo.model.StickerItem;

/** Told by a sticker tab of its page requests, store taps, taps on items and downloads asked for. */
public interface TabStateListener {
    void onTabSelected(int tabId, int page);

    void onStoreClick(String itemId, String categoryName);

    void onError(int position, String categoryName, StickerItem node);

    void onDownload(int position, String categoryName, StickerItem node);
}
