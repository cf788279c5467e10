package app.cutout.edit.panel;

import java.util.ArrayList;
import java.util.List;

import app.cutout.edit.model.CutoutTracker;
import app.drawing.erase.BaseLayer;
import app.layout.node.BackgroundMaskHolder;
import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.ui.data.AppContext2;

/**
 * The cutout items page of the editor: the canvas's cutouts as tiles, the item selected, and the
 * task whose background mask a closed session restores.
 */
public class CutoutListPage implements ItemHolder {
    public BackgroundMaskHolder currentTask = BackgroundMaskHolder.create();
    public final List<TileDescriptor> items = new ArrayList<>();
    public AppContext2 selectedItem;
    public TileElement element;
    public TileDescriptor tile;

    /** The tiles of the canvas's layers the tracker knows as cutouts. */
    public void updateItems(List<BaseLayer> layers, CutoutTracker tracker) {
        items.clear();
        for (BaseLayer layer : layers) {
            if (tracker.getCutoutList().contains(layer)) {
                items.add(TileDescriptor.fromLayer(layer, null));
            }
        }
    }

    public AppContext2 getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void setItem(AppContext2 item) {
        selectedItem = item;
    }

    public void setElement(TileElement element) {
        this.element = element;
    }

    public void setTile(TileDescriptor tile) {
        this.tile = tile;
        if (tile != null) {
            items.add(tile);
        }
    }

    // The studio's template cutout (app/studio/core/feature/editor/cutout/StickerEditorListener):
    // the canvas's layers as tiles, the item selected and applied, and the page's name in events.
    public String pageName;

    public void setLayers(List<BaseLayer> layers, app.widget.StickerBackgroundView2 view) {
        items.clear();
        for (BaseLayer layer : layers) {
            items.add(TileDescriptor.fromLayer(layer, null));
        }
    }

    public AppContext2 getSelectedLayer() {
        return selectedItem;
    }

    public void setSelectedLayer(AppContext2 item) {
        selectedItem = item;
    }

    /** The item applied is the one selected. */
    public void onItemApplied(AppContext2 item) {
        item.markApplied(true);
        selectedItem = item;
    }

    /** The items show again: the selected one is shown. */
    public void refresh() {
        if (selectedItem != null) {
            selectedItem.setVisible(true);
        }
    }
}
