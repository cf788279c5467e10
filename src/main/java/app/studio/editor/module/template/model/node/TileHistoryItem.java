package app.studio.editor.module.template.model.node;

import app.camera.preview.EditorLayerElement;
import app.editor.layers.loader.NavigationHistory;
import app.layout.node.TileElement;

public class TileHistoryItem {
    public int type = 0;

    public TileElement oldTile;
    public TileElement newTile;

    /**
     * Type 2 clears the history tile: the old tile keeps a built copy, and newTile stays null.
     */
    public static TileHistoryItem create(NavigationHistory history) {
        TileHistoryItem item = new TileHistoryItem();

        item.type = 2;
        item.oldTile = history.currentTile.build();
        // Resetting after copying keeps the saved old tile separate from the replacement empty
        // tile.
        history.currentTile = TileElement.empty();

        return item;
    }

    public static TileHistoryItem createWithDisplay(NavigationHistory history,
                                                EditorLayerElement display) {
        TileHistoryItem item = new TileHistoryItem();

        item.type = 3;
        item.oldTile = history.currentTile.build();
        item.newTile = TileElement.fromDisplay(display);
        // History gets its own built copy, so later edits to it do not reach newTile.
        history.currentTile = item.newTile.build();

        return item;
    }

    /**
     * Same steps as createWithDisplay but tagged type 0.
     */
    public static TileHistoryItem createDefault(NavigationHistory history,
                                            EditorLayerElement display) {
        TileHistoryItem item = new TileHistoryItem();

        item.type = 0;
        item.oldTile = history.currentTile.build();
        item.newTile = TileElement.fromDisplay(display);
        history.currentTile = item.newTile.build();

        return item;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("(\n NodeBackground:\n");
        buf.append("    old=");
        buf.append(oldTile);
        buf.append("\n    new=");
        buf.append(newTile);
        buf.append(")");

        return buf.toString();
    }
}
