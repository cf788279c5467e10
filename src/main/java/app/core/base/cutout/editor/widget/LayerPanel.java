package app.core.base.cutout.editor.widget;

import app.core.base.cutout.resource.online.data.model.MaterialItem;

/** The page's material strip: the item shown selected. */
public class LayerPanel {
    public MaterialItem selected;

    public void select(MaterialItem item) {
        selected = item;
    }
}
