package app.editor.layers.layers;

import app.gl.geometry.Quad;

/** Where a layer is drawn: its bounds as a quad in fractions of the view. */
public final class LayerGeometry {
    public Quad bounds = new Quad(null, null, null, null, 15, null);

    public final Quad getBounds() {
        return bounds;
    }
}
