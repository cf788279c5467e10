package app.ads.camera.module.graffiti.model;

import app.drawing.erase.LayerGroup;

/** The cutout layer that waits to be edited after it is added. */
public class PendingItem {
    public final LayerGroup layer;

    public PendingItem(LayerGroup layer) {
        this.layer = layer;
    }
}
