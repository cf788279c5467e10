package app.editor.core.layers.edit.loader;

import java.util.HashMap;
import java.util.Map;

import app.camera.preview.EditorLayerElement;
import app.editor.core.layers.drawing.erase.ElementLayer;
import app.ui.base2.BaseScreen;
import app.ui.data.ActionItem;

/** The layers and background of a layers editor page, with the style screen of each layer. */
public class LayersPageModel {
    public final Map<ElementLayer, BaseScreen> styles = new HashMap<>();
    /** The layer of each entry type. */
    public final Map<Integer, ElementLayer> layers = new HashMap<>();
    public EditorLayerElement background;

    public Map<ElementLayer, BaseScreen> getStyles() {
        return styles;
    }

    public EditorLayerElement getBackground() {
        return background;
    }

    public ElementLayer findLayer(ActionItem item) {
        return item == null ? null : layers.get(item.type);
    }

    /** The element the layer shows now, or null for none. */
    public EditorLayerElement findElement(ElementLayer layer) {
        return layer == null ? null : layer.getElement();
    }
}
