package app.cutout.core.feature.studio.edit.picker;

import app.cutout.core.feature.studio.edit.layout.AdLoader;

/** Lets the picker through for the editor's current node. */
public class PickerGate {
    public AdLoader.Node node;

    public void clear() {
        node = null;
    }

    public void notify(AdLoader.Node node) {
        this.node = node;
    }
}
