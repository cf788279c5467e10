package app.core.common.common.common.runtime;

import app.internal.camera.camera.camera.util.CutoutSticker;

/** One cell of the filter picker: its filter. */
public class StickerItem {
    public final CutoutSticker sticker;

    public StickerItem(CutoutSticker sticker) {
        this.sticker = sticker;
    }
}
