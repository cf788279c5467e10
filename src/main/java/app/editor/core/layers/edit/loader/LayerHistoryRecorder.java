/*
 * Decides whether an action on the layers page produced a change to record and, if so, builds the
 * matching history node and pushes it onto a LayerEditHistory. applyItem picks the node kind from
 * the action's type code and detects changes by comparing style keys through sameItem. updateItem
 * passes a layer refresh on to the view.
 */
package app.editor.core.layers.edit.loader;

import java.util.Map;

import app.widget.StickerBackgroundView2;

import app.editor.core.layers.drawing.erase.ElementLayer;
import app.editor.core.layers.edit.node.LayerHistoryNode;
import app.camera.preview.EditorLayerElement;
import app.ui.base2.BaseScreen;
import app.ui.data.ActionItem;
import app.common.core.core.core.model.StyleKey;

public class LayerHistoryRecorder {

    public LayerHistoryRecorder() {
    }

    /**
     * Null keys are replaced by a new StyleKey before comparing, so two nulls are equal, and a
     * null matches a key that StyleKey.equals finds equal to a default one.
     */
    public final boolean sameItem(StyleKey a, StyleKey b) {
        // Null keys compare as empty keys
        if (a == null) {
            a = new StyleKey();
        }

        if (b == null) {
            b = new StyleKey();
        }
        boolean equals = a.equals(b);
        return equals;
    }

    public boolean applyItem(LayerEditHistory manager, StickerBackgroundView2 v, LayersPageModel tile,
                      ActionItem item, String parent,
                      boolean entry,
                      boolean changed) {

        Map<ElementLayer, BaseScreen> styles = tile.getStyles();

        // Record a history entry depending on the item type
        switch (item.type) {
            // For this type only the caller's changed flag decides; the node records the cutout
            // state together with whether the background is editable.
            case 21100:
                if (changed) {
                    LayerHistoryNode node = LayerHistoryNode
                            .createCutout(manager,
                                    v.isEditableBackground(),
                                    v, parent, styles);
                    manager.push(node);
                }
                break;
            case 21101:
                final EditorLayerElement current = tile.getBackground();
                final EditorLayerElement history = v.getBackgroundLayerElement();

                // Compares the page's background key with the key held by the view; the result
                // replaces the incoming changed flag.
                boolean updated = !sameItem(current != null ? current.key : null,
                        history != null ? history.key : null);
                changed = updated;

                if (updated) {
                    final EditorLayerElement element = v.createElement(parent);
                    // The entry argument becomes the new element's enabled flag before the element
                    // is recorded.
                    element.enabled = entry;
                    LayerHistoryNode node = LayerHistoryNode.createEntry(manager, element);
                    manager.push(node);
                }
                break;
            default:
                // Other types compare the key of the layer's own element with the key of the
                // element the page model finds for that layer; a missing value counts as an empty
                // key.
                ElementLayer temp = tile.findLayer(item);

                EditorLayerElement then = temp != null ? temp.getElement() : null;
                EditorLayerElement now = tile.findElement(temp);
                // record history again when now and previous different

                boolean update = !sameItem(now != null ? now.key : null,
                        then != null ? then.key : null);
                if (update) {
                    LayerHistoryNode node = LayerHistoryNode.createLayer(manager, temp, item, 0);
                    manager.push(node);
                }
                changed = update;
                break;
        }

        // Reports whether a change was detected, not whether a node was stored, since push still
        // ignores nodes while history is disabled.
        return changed;
    }

    public void updateItem(StickerBackgroundView2 v, LayersPageModel tile, ActionItem item) {
        v.updateLayer(tile, item, 1);
    }

}
