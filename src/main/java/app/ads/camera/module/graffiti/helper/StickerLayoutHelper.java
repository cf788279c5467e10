package app.ads.camera.module.graffiti.helper;

import java.util.ArrayList;
import java.util.List;

import app.core.layer.LayerSlot;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.ui.data.ScreenNode;
import app.widget.StickerEditView;

/** Keeps the page's layers in their slots (by index) and the layer being handled. */
public class StickerLayoutHelper {
    public final List<BaseLayer> slots = new ArrayList<>();
    public BaseLayer handingLayer;

    /** The handled layer of the node: the one in the slot the node's order names, else the handled one. */
    public BaseLayer getHandingLayer(ScreenNode node) {
        if (node != null && node.order >= 0 && node.order < slots.size()) {
            return slots.get(node.order);
        }
        return handingLayer;
    }

    /** The node of the layer being handled in the view: its slot as the node's order. */
    public ScreenNode getMatrix(StickerEditView view, boolean hasHandingLayer) {
        ScreenNode node = new ScreenNode(0);
        node.order = hasHandingLayer ? slots.indexOf(view.getHandingLayer()) : -1;
        return node;
    }

    public void cancel(BaseLayer layer) {
        if (handingLayer == layer) {
            handingLayer = null;
        }
    }

    public void reset(LayerGroup layer, String id) {
        handingLayer = layer;
    }

    /** The slot a new layer of this type takes: after the layers already placed. */
    public int getIndex(int type) {
        return slots.size();
    }

    /** Puts the layer in the slot; null when it is already placed there. */
    public LayerSlot setLayer(LayerGroup layer, int index) {
        if (slots.contains(layer)) {
            return null;
        }
        slots.add(Math.min(index, slots.size()), layer);
        handingLayer = layer;
        return new LayerSlot(index);
    }
}
