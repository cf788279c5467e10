package app.core.common.common.common.runtime;

import app.internal.camera.camera.camera.util.FilterStripItem;

/** One cell of the filter picker: its filter. */
public class StickerItem {
    public final FilterStripItem sticker;

    public StickerItem(FilterStripItem sticker) {
        this.sticker = sticker;
    }
}
