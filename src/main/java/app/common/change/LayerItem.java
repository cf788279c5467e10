package app.common.change;

import app.drawing.erase.BaseLayer;

/** A layer of the editor under its key. */
public class LayerItem {
    public final String key;
    public final BaseLayer layer;

    public LayerItem(String key, BaseLayer layer) {
        this.key = key;
        this.layer = layer;
    }
}
