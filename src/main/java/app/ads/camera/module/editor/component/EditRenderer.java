package app.ads.camera.module.editor.component;

import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.editor.layers.loader.LayerManager;
import app.ui.data.ScreenNode;

/** Finds the layer a tab stands for and resets its adjustments. */
public class EditRenderer {
    public final LayerManager layerManager = new LayerManager();

    public BaseLayer findLayer(ScreenNode node) {
        return layerManager.findLayer(node);
    }

    /** Drops the adjustments of the tab's layer. */
    public void reset(ScreenNode node) {
        BaseLayer layer = findLayer(node);
        if (layer instanceof LayerGroup) {
            ((LayerGroup) layer).rendererBean = null;
        }
    }
}
