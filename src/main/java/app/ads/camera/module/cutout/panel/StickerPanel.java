package app.ads.camera.module.cutout.panel;

import app.drawing.erase.BaseLayer;

/** The sticker panel: shows the layer a delete was tried on while editing. */
public class StickerPanel {
    public BaseLayer layer;

    public void show(BaseLayer layer) {
        this.layer = layer;
    }
}
