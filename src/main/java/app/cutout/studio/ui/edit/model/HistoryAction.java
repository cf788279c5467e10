package app.cutout.studio.ui.edit.model;

import app.cutout.studio.ui.edit.layer.StudioEditHistory;
import app.drawing.erase.LayerGroup;

/** An undo step of the studio editor: a layer with its data and the kind of change (1 added). */
public class HistoryAction {
    public StudioEditHistory helper;
    public LayerGroup layer;
    public Object data;
    public int kind;

    public static HistoryAction create(StudioEditHistory helper, LayerGroup layer, Object data, int kind) {
        HistoryAction action = new HistoryAction();
        action.helper = helper;
        action.layer = layer;
        action.data = data;
        action.kind = kind;
        return action;
    }
}
