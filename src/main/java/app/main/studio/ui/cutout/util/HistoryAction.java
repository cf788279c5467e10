package app.main.studio.ui.cutout.util;

import app.drawing.erase.LayerGroup;

/** A layer added at an index, as the page's history records it. */
public class HistoryAction {
    public LayerGroup layer;
    public int index;

    public static HistoryAction create(LayerGroup layer, int index) {
        HistoryAction action = new HistoryAction();
        action.layer = layer;
        action.index = index;
        return action;
    }
}
