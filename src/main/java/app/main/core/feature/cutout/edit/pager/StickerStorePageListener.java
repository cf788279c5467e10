package app.main.core.feature.cutout.edit.pager;

import app.main.core.feature.display.resource.material.sticker.StickerTopic;

/** Hears the cutout edit's store page: a topic applied in a mode, a tab's topic handed on, a load started. */
public interface StickerStorePageListener {
    void onApply(StickerTopic topic, int mode);

    void onTabData(StickerTopic topic);

    void onLoading();
}
