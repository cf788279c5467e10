package app.editor.layers.main.actions.loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.main.actions.node.LayerEditStep;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/**
 * The layers the action helper placed on the page: each one's entry type and step, the entry
 * screens listed for them, and the page's cutout.
 */
public class PlacedLayerRegistry {
    public final Map<BaseLayer, Integer> layerTypes = new HashMap<>();
    public final Map<BaseLayer, LayerEditStep> items = new HashMap<>();
    public final List<BaseScreen> screens = new ArrayList<>();
    public LayerGroup cutoutLayer;

    public void registerLayer(BaseLayer layer, int type) {
        layerTypes.put(layer, type);
    }

    public void bindItem(BaseLayer layer, LayerEditStep item) {
        items.put(layer, item);
    }

    public BaseLayer findLayerById(int id) {
        for (BaseLayer layer : layerTypes.keySet()) {
            if (layer.id == id) {
                return layer;
            }
        }
        return null;
    }

    /** The layer whose step belongs to the entry, or null. */
    public BaseLayer findLayer(ScreenNode screen) {
        for (Map.Entry<BaseLayer, LayerEditStep> entry : items.entrySet()) {
            if (entry.getValue() != null && entry.getValue().screen == screen) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The listed screen of the entry, or null. */
    public BaseScreen findScreen(ScreenNode screen) {
        for (BaseScreen ui : screens) {
            if (ui.getNode() == screen) {
                return ui;
            }
        }
        return null;
    }

    public void removeScreen(BaseScreen ui) {
        screens.remove(ui);
    }

    public void setCutoutLayer(LayerGroup layer) {
        cutoutLayer = layer;
    }
}
