package app.cutout.studio.ui.edit.model;

import app.cutout.studio.ui.edit.layer.AdRequestHelper;
import app.drawing.erase.LayerGroup;

/** An undo step of the studio editor: a layer with its data and the kind of change (1 added). */
public class HistoryAction {
    public AdRequestHelper helper;
    public LayerGroup layer;
    public Object data;
    public int kind;

    public static HistoryAction create(AdRequestHelper helper, LayerGroup layer, Object data, int kind) {
        HistoryAction action = new HistoryAction();
        action.helper = helper;
        action.layer = layer;
        action.data = data;
        action.kind = kind;
        return action;
    }
}
