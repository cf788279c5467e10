package app.ads.camera.module.cutout.helper;

import app.ui.data.ScreenNode;

/** The layer group the page's layout shows now (its node); none after reset. */
public class LayerState {
    public ScreenNode node;

    public void stickerLayoutHelper(ScreenNode node) {
        this.node = node;
    }

    public void reset() {
        node = null;
    }
}
