package app.editor.core.main.sticker.util;

import java.util.HashMap;
import java.util.Map;

import app.drawing.erase.BaseLayer;
import app.editor.layers.loader.StickerOptions;
import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;

/** The screen of each layer on the sticker stage, and of each cutout's options. */
public class LayerManager {
    public final Map<BaseLayer, ScreenContract> entries = new HashMap<>();
    public final Map<StickerOptions, BaseScreen> optionsEntries = new HashMap<>();

    /** The layer's screen, or null when it has none. */
    public ScreenContract getEntry(BaseLayer layer) {
        return entries.get(layer);
    }

    /** The options' screen, or null when they have none. */
    public BaseScreen getOptionsEntry(StickerOptions options) {
        return optionsEntries.get(options);
    }
}
