/*
 * Keeps a bounded undo/redo list of layer history nodes, with a cursor on the last applied node,
 * and a per-type map of copied tile descriptors. push records a new node and discards any redo
 * branch. previous and next move the cursor for undo and redo. clear resets the list, the cursor,
 * the map and the shared id counter. While enabled is false, push ignores every node.
 */
package app.editor.core.layers.edit.loader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.editor.core.layers.drawing.erase.ElementLayer;
import app.layout.node.TileElement;
import app.layout.node.TileDescriptor;
import app.editor.core.layers.edit.node.LayerHistoryNode;
import app.editor.core.layers.module.camera.tile.data.TileState;
import app.ui.data.ActionItem;

public class LayerEditHistory {
    /**
     * Cap on stored nodes; push drops the oldest node once the list grows past it.
     */
    public static int MAX_SIZE = 128;
    public final List<LayerHistoryNode> history = new LinkedList<>();
    /**
     * Index of the most recently applied node; -1 means there is nothing to undo. After a push it
     * equals history.size() - 1.
     */
    public int cursor = -1;
    public Map<Integer, TileDescriptor> entries = new HashMap<>();
    public boolean enabled = true;
    public List<TileDescriptor> tiles;
    public TileElement element = TileElement.empty();
    public TileState pendingItem = null;

    public LayerEditHistory() {
        LayerHistoryInit.init();
    }

    public void load(List<ElementLayer> elements, LayersPageModel info) {
        tiles = LayerHistoryNode.create(this, info.getStyles(), elements, info);
    }

    public void push(LayerHistoryNode item) {
        // Item is null or disable history
        if (!enabled) {
            return;
        }

        if (item == null) {
            return;
        }

        cursor++;

        if (cursor > history.size()) {
            history.add(item);
        } else {
            // Drop the entries after the cursor
            for (int i = history.size() - 1; i >= cursor; i--) {
                history.remove(i);
            }

            history.add(item);
        }

        if (history.size() > MAX_SIZE) {
            // Drop the oldest entry
            history.remove(0);
            // The list shifted down by one, so the cursor moves with it to stay on the same node;
            // 129 nodes with cursor 128 become 128 nodes with cursor 127.
            cursor--;
        }
    }

    public LayerHistoryNode next() {
        if (cursor >= history.size() - 1) {
            return null;
        } else {
            cursor++;
            final LayerHistoryNode item = history.get(cursor);
            return item;
        }
    }

    public boolean hasNext() {
        return cursor < history.size() - 1;
    }

    public boolean hasPrevious() {
        return cursor >= 0;
    }

    public LayerHistoryNode previous() {
        if (cursor < 0) {
            return null;
        } else {
            // Returns the node at the cursor before stepping back, so the caller gets the node to
            // revert; next steps forward first and returns the node to reapply.
            final LayerHistoryNode item = history.get(cursor);
            cursor--;
            return item;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TileDescriptor getEntry(ActionItem item) {
        return entries.get(item.type);
    }

    public void putEntry(TileDescriptor entry) {
        if (entry == null) {
            return;
        }
        // The copy is stored under the entry's item type, so a later entry of the same type
        // replaces it.
        TileDescriptor context = entry.copy();
        entries.put(entry.item.type, context);
    }

    public void clear() {
        // tiles and pendingItem are not reset here.
        LayerHistoryIdCounter.getInstance().reset();
        history.clear();
        cursor = -1;
        entries.clear();
        element = null;
    }

    public TileState getPendingItem() {
        return pendingItem;
    }

    public void setPendingItem(TileState pendingItem) {
        this.pendingItem = pendingItem;
    }
}
