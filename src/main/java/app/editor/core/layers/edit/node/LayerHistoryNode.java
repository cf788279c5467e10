package app.editor.core.layers.edit.node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.preview.EditorLayerElement;
import app.editor.core.layers.drawing.erase.ElementLayer;
import app.editor.core.layers.edit.loader.LayerEditHistory;
import app.editor.core.layers.edit.loader.LayersPageModel;
import app.layout.node.TileDescriptor;
import app.ui.base2.BaseScreen;
import app.ui.data.ActionItem;
import app.widget.StickerBackgroundView2;

/** One step of the layers editor's history: what was edited and its element then. */
public class LayerHistoryNode {
    public final LayerEditHistory manager;
    public ElementLayer layer;
    public ActionItem item;
    public int mode;
    public EditorLayerElement element;
    public boolean editable;
    public String parent;
    public Map<ElementLayer, BaseScreen> styles;

    public LayerHistoryNode(LayerEditHistory manager) {
        this.manager = manager;
    }

    /** A descriptor of each layer's element, as the page starts. */
    public static List<TileDescriptor> create(LayerEditHistory manager, Map<ElementLayer, BaseScreen> styles, List<ElementLayer> elements, LayersPageModel info) {
        List<TileDescriptor> tiles = new ArrayList<>();
        if (elements != null) {
            for (ElementLayer layer : elements) {
                TileDescriptor tile = new TileDescriptor();
                tile.element = layer.getElement();
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /** The whole background's step: its element (when editable) and the layers' styles then. */
    public static LayerHistoryNode createCutout(LayerEditHistory manager, boolean editable, StickerBackgroundView2 view, String parent, Map<ElementLayer, BaseScreen> styles) {
        LayerHistoryNode node = new LayerHistoryNode(manager);
        node.editable = editable;
        node.parent = parent;
        node.element = editable ? view.createElement(parent) : null;
        node.styles = new HashMap<>(styles);
        return node;
    }

    public static LayerHistoryNode createEntry(LayerEditHistory manager, EditorLayerElement element) {
        LayerHistoryNode node = new LayerHistoryNode(manager);
        node.element = element;
        return node;
    }

    /** A layer's step: a copy of its element as it is now. */
    public static LayerHistoryNode createLayer(LayerEditHistory manager, ElementLayer layer, ActionItem item, int mode) {
        LayerHistoryNode node = new LayerHistoryNode(manager);
        node.layer = layer;
        node.item = item;
        node.mode = mode;
        node.element = layer == null || layer.getElement() == null ? null : layer.getElement().copy();
        return node;
    }
}
