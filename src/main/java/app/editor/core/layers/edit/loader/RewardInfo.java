package app.editor.core.layers.edit.loader;

import java.util.HashMap;
import java.util.Map;

import app.camera.preview.DisplayUtil;
import app.editor.core.layers.drawing.erase.Layer2;
import app.ui.base2.BaseScreen;
import app.ui.data.ActionItem;

/** The layers and background of a layers editor page, with the style screen of each layer. */
public class RewardInfo {
    public final Map<Layer2, BaseScreen> styles = new HashMap<>();
    /** The layer of each entry type. */
    public final Map<Integer, Layer2> layers = new HashMap<>();
    public DisplayUtil background;

    public Map<Layer2, BaseScreen> getStyles() {
        return styles;
    }

    public DisplayUtil getBackground() {
        return background;
    }

    public Layer2 findLayer(ActionItem item) {
        return item == null ? null : layers.get(item.type);
    }

    /** The element the layer shows now, or null for none. */
    public DisplayUtil findElement(Layer2 layer) {
        return layer == null ? null : layer.getElement();
    }
}
