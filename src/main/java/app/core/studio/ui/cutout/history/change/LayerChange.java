package app.core.studio.ui.cutout.history.change;

import app.core.studio.ui.cutout.history.LayerData;

/** A layer change (kind 0 set, 1 mask applied, 2 mask updated): the layer data before and after. */
public class LayerChange {
    public int kind;
    public LayerData data;
    public LayerData newData;
}
