package app.ads.camera.module.editor.listener;

import app.ui.data.ScreenNode;

/** The layer strip's callbacks: an add button tapped, a tab chosen. */
public interface LayerAdapter {
    void onLayerClick(ScreenNode node);

    void onSelected(ScreenNode node);
}
