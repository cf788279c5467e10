package app.editor.layers.core.sticker.record;

import app.editor.layers.core.drawing.layer.StickerRegistryLayer;
import app.ui.data.AppContext2;

/** An entry of the layer history: the layer added, its style context and the action. */
public class LayerRecord {
    public Object owner;
    public StickerRegistryLayer layer;
    public AppContext2 context;
    public int action;

    public static LayerRecord create(Object owner, StickerRegistryLayer layer, AppContext2 context, int action) {
        LayerRecord record = new LayerRecord();
        record.owner = owner;
        record.layer = layer;
        record.context = context;
        record.action = action;
        return record;
    }
}
