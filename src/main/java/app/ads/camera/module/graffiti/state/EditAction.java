package app.ads.camera.module.graffiti.state;

import java.util.List;

import app.drawing.erase.BaseLayer;

/** One step of the page's undo history: a layer put at a stage (type 1: added). */
public class EditAction {
    public int index;
    public BaseLayer layer;
    public int stage;
    public int type;

    /** The next step of the history: its index is the number of steps before it. */
    public static EditAction create(List<EditAction> history, BaseLayer layer, int stage, int type) {
        EditAction action = new EditAction();
        action.index = history.size();
        action.layer = layer;
        action.stage = stage;
        action.type = type;
        return action;
    }
}
