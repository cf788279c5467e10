package app.cutout.util;

import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.NavigationHistory;

/** A step of the cutout edit page's history: a sticker added (type 1) as the layer of an id. */
public class LayerAction {
    public NavigationHistory history;
    public LayerGroup sticker;
    public int layerId;
    public int type;

    public static LayerAction create(NavigationHistory history, LayerGroup sticker, int layerId, int type) {
        LayerAction action = new LayerAction();
        action.history = history;
        action.sticker = sticker;
        action.layerId = layerId;
        action.type = type;
        return action;
    }
}
