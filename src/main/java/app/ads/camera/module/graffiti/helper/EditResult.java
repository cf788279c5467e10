package app.ads.camera.module.graffiti.helper;

import app.layout.node.TileElement;

/** What the edit comes to: the element state of the layer being handled. */
public class EditResult {
    public TileElement state;
}
