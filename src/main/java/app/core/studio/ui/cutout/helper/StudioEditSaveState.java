package app.core.studio.ui.cutout.helper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.studio.ui.cutout.history.BackgroundSnapshot;
import app.core.studio.ui.cutout.history.LayerData;
import app.core.studio.ui.cutout.model.EditModel;

/** What the studio edit will be saved as: its background and each layer's data by id. */
public class StudioEditSaveState {
    public BackgroundSnapshot background = BackgroundSnapshot.empty();
    public final Map<String, LayerData> layers = new LinkedHashMap<>();

    public void updateLayer(LayerData data) {
        layers.put(data.id, data);
    }

    /** Keeps the layers of the state, in its order, that are still known. */
    public void restoreState(EditModel state) {
        if (state == null) {
            return;
        }
        Map<String, LayerData> kept = new LinkedHashMap<>();
        for (String id : state.layerIds) {
            LayerData data = layers.get(id);
            if (data != null) {
                kept.put(id, data);
            }
        }
        layers.clear();
        layers.putAll(kept);
    }
}
