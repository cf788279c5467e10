package app.ads.camera.module.preview.cutout.ui;

import app.data.sticker.cutout.preset.model.CutoutSticker;

/**
 * Positional source of stickers. getItem expects an index from 0 up to getCount() minus 1.
 */
public interface StringDecoder {
    int getCount();

    CutoutSticker getItem(int i);
}
