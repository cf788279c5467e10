package app.ui.adkit.format.interstitial.edit.layer;

/** Keeps the layer as it was before a reload, to put it back when the reload is cancelled. */
public class LayerSaver {
    public Object saved;
    public Object current;

    public void save(Object layer) {
        saved = layer;
    }

    public void restore() {
        if (saved != null) {
            current = saved;
        }
    }
}
