package app.ads.camera.module.preview.cutout.ui;

import app.data.sticker.cutout.preset.model.PresetCutoutSticker;

/**
 * Positional source of stickers. getItem expects an index from 0 up to getCount() minus 1.
 */
public interface PresetStickerSource {
    int getCount();

    PresetCutoutSticker getItem(int i);
}
