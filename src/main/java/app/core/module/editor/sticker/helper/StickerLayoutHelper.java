package app.core.module.editor.sticker.helper;

import java.util.ArrayList;
import java.util.List;

import app.core.module.editor.layer.item.ModuleCutoutSticker;
import app.support.widget.AddedLayerStyle;

/** The cutout layers of the editor: their count, their place by template code and their style. */
public class StickerLayoutHelper {
    public final List<ModuleCutoutSticker> layers = new ArrayList<>();
    public int lastEvent;

    public int getCount() {
        return layers.size();
    }

    /** Where a layer of the code goes: template layers (code 2) on top, others after the last one. */
    public int getIndex(int code) {
        return code == 2 ? 0 : layers.size();
    }

    /** The style of the added layer, by its place; keeps the layer. */
    public AddedLayerStyle createStyle(ModuleCutoutSticker sticker, int index) {
        layers.add(Math.max(0, Math.min(index, layers.size())), sticker);
        return new AddedLayerStyle(index + 1);
    }

    public void onLayerEvent(ModuleCutoutSticker sticker, int type) {
        lastEvent = type;
    }
}
