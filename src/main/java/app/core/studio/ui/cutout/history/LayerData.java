package app.core.studio.ui.cutout.history;

/** A layer's state as a history step keeps it: the layer's id. */
public class LayerData {
    public String id;
}
