package app.editor.core.ui.callback;

import app.drawing.erase.BaseLayer;

/** Told which layer the sticker layout now handles (null for none). */
public interface LayerChangeCallback {
    void onLayerChanged(BaseLayer layer);
}
