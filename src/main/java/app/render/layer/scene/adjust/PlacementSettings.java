package app.render.layer.scene.adjust;

import app.gl.geometry.Quad;

/** Where a layer stands: its quad, rotation, scale and whether it is hidden. */
public final class PlacementSettings {
    public Quad quad = new Quad(null, null, null, null, 15, null);
    public float rotation = 0.0f;
    public float scale = 1.0f;
    public boolean hidden = false;

    public final Quad getQuad() {
        return quad;
    }

    public final void setQuad(Quad quad) {
        this.quad = quad;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** A copy that shares no nested settings with this one. */
    public final PlacementSettings copy() {
        PlacementSettings copy = new PlacementSettings();
        copy.quad = quad.copy();
        copy.rotation = rotation;
        copy.scale = scale;
        copy.hidden = hidden;
        return copy;
    }
}
