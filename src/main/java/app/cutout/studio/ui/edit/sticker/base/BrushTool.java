package app.cutout.studio.ui.edit.sticker.base;

import app.cutout.studio.ui.layer.sticker.StickerLayer;

/** The studio editor's brush, applied to the layer being handled. */
public interface BrushTool {
    void applyLayer(StickerLayer layer);
}
