package app.editor.layers.core.shadow.loader;

import java.util.HashMap;
import java.util.Map;

import app.drawing.erase.BaseLayer;
import app.editor.core.ui.state.LayerEditState;

/**
 * The edits as they were when the shadow edit began: the background's and each layer's, to tell
 * whether the shadow changed since.
 */
public class ShadowEditSnapshot {
    public LayerEditState currentTracker = new LayerEditState();
    public final Map<BaseLayer, LayerEditState> layerTrackers = new HashMap<>();

    public LayerEditState getCurrentTracker() {
        return currentTracker;
    }

    /** The layer's edits as kept when the edit began; a copy of its edits now when none were kept. */
    public LayerEditState getTrackerFor(BaseLayer layer) {
        LayerEditState tracker = layerTrackers.get(layer);
        if (tracker == null && layer != null) {
            tracker = layer.getTracker().copy();
            layerTrackers.put(layer, tracker);
        }
        return tracker;
    }
}
