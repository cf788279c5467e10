package app.cutout.core.feature.studio.edit.picker;

import app.cutout.core.feature.studio.edit.layout.StudioLayout;

/** Lets the picker through for the editor's current node. */
public class PickerGate {
    public StudioLayout.Node node;

    public void clear() {
        node = null;
    }

    public void notify(StudioLayout.Node node) {
        this.node = node;
    }
}
