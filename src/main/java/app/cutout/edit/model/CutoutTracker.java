package app.cutout.edit.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.layout.node.TileDescriptor;
import app.state.edit.BackgroundItemKey;
import app.widget.StickerBackgroundView2;

/** The cutouts of the page's canvas: made, found by the item they stand for, and listened to. */
public class CutoutTracker {
    public final List<LayerGroup> cutouts = new ArrayList<>();
    public Runnable listener;

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public List<LayerGroup> getCutoutList() {
        return cutouts;
    }

    /** The cutout of the item's key, or null. */
    public BaseLayer findLayer(BackgroundItemKey item) {
        for (LayerGroup layer : cutouts) {
            EditorLayerElement info = layer.getInfo();
            if (item != null && info != null && item.key != null && item.key.equals(info.cacheKey)) {
                return layer;
            }
        }
        return null;
    }

    /** A new cutout of the picture (of the type) on the canvas. */
    public LayerGroup createLayer(StickerBackgroundView2 panel, int type, Bitmap bitmap) {
        EditorLayerElement info = new EditorLayerElement();
        info.type = type;
        LayerGroup layer = new LayerGroup(info, bitmap);
        layer.layerProps = info;
        panel.addLayer(layer);
        cutouts.add(layer);
        if (listener != null) {
            listener.run();
        }
        return layer;
    }

    /** The cutout's tile as the history keeps it. */
    public TileDescriptor createNode(LayerGroup layer) {
        return TileDescriptor.fromLayer(layer, null);
    }

    // The studio's panels: the filter the filter tab hands on for the all and background nodes, and
    // the applied edits counted by target.
    public app.model.edit.FilterBean pendingNode;

    public void track(String targetId) {
        app.analytics.core.entry.usage.core.UsageTracker.track(targetId);
    }
}
