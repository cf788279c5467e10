package app.photo.editor.core.cutout.history;

import app.photo.editor.core.sticker.layer.CutoutSticker;

/** One step of the editor's history: the main cutout as it stood. */
public class LayerSnapshot {
    public final CutoutSticker sticker;

    public LayerSnapshot(CutoutSticker sticker) {
        this.sticker = sticker;
    }
}
