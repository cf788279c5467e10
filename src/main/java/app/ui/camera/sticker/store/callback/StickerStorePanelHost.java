package app.ui.camera.sticker.store.callback;

import app.ui.camera.sticker.material.data.remote.source.StickerItem;
import app.ui.camera.sticker.store.cutout.edit.CutoutEditPage;

/** The host of the cutout edit page's sticker store panel. */
public interface StickerStorePanelHost {
    void close();

    void apply();

    void onStateChanged(int state);

    void onPageScrolled(int state, float positionOffset, int positionOffsetPixels);

    void setBeautyGroup(int group);

    void onApply(StickerItem item);

    void onItemClick(StickerItem item, CutoutEditPage page);
}
