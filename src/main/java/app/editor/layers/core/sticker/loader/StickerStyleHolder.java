package app.editor.layers.core.sticker.loader;

import app.ui.style.StickerLayerStyle;

/** Keeps the style of the layer the sticker layer registry styled last. */
public class StickerStyleHolder {
    public StickerLayerStyle style;

    public void setStyle(StickerLayerStyle style) {
        this.style = style;
    }
}
