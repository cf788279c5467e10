package app.main.studio.ui.cutout.sticker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.screen.LayerSnapshot;
import app.drawing.erase.LayerGroup;
import app.main.studio.ui.layer.LayerData;

/**
 * The order of the page's layers: image layers (type 1) go above the others, each type after the
 * layers of its own type; the mode each layer is edited in.
 */
public class LayerController {
    public final List<LayerGroup> layers = new ArrayList<>();
    public final Map<LayerGroup, Integer> modes = new HashMap<>();

    /** The index a new layer of the type goes to: after the last layer of a type not above it. */
    public int getLayerIndex(int type) {
        int index = 0;
        for (int i = 0; i < layers.size(); i++) {
            LayerData data = layers.get(i).getData();
            if (data == null || data.type <= type) {
                index = i + 1;
            }
        }
        return index;
    }

    /** Null when the layer is in the list already. */
    public LayerSnapshot insert(LayerGroup layer, int index) {
        if (layers.contains(layer)) {
            return null;
        }
        int at = Math.max(0, Math.min(index, layers.size()));
        layers.add(at, layer);
        return new LayerSnapshot(at);
    }

    public void setMode(LayerGroup layer, int mode) {
        modes.put(layer, mode);
    }
}
