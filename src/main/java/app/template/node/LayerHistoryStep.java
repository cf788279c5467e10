package app.template.node;

import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.NavigationHistory;
import app.layout.node.LayerRecord;
import app.ui.data.ScreenNode;

/** One layer's step in the edit history: its record (pushed to the history by the caller) and the step's kind. */
public class LayerHistoryStep {
    public LayerRecord node;
    public int time;

    /** Null for a null layer; a group is recorded without its mask (there is no layer manager here). */
    public static LayerHistoryStep create(NavigationHistory history, BaseLayer layer, ScreenNode screen, int time) {
        LayerRecord record = LayerRecord.createForLayer(layer, screen);
        if (record == null) {
            return null;
        }
        LayerHistoryStep tracker = new LayerHistoryStep();
        tracker.node = record;
        tracker.time = time;
        return tracker;
    }

    /** A group's step, with its mask picture's record when the manager has a screen for it. */
    public static LayerHistoryStep createTracker(LayerManager manager, LayerGroup layer, ScreenNode screen, int time) {
        if (layer == null) {
            return null;
        }
        LayerHistoryStep tracker = new LayerHistoryStep();
        tracker.node = LayerRecord.createForGroup(layer, screen, manager);
        tracker.time = time;
        return tracker;
    }

    @Override
    public String toString() {
        return "{node=" + node + ";time=" + time + "}";
    }
}
