package app.photo.editor.core.cutout.history;

import app.photo.editor.core.sticker.layer.EffectEditLayerGroup;

/** One step of the editor's history: the main cutout as it stood. */
public class LayerSnapshot {
    public final EffectEditLayerGroup sticker;

    public LayerSnapshot(EffectEditLayerGroup sticker) {
        this.sticker = sticker;
    }
}
