package app.render.layer.scene.adjust;

/** A layer's border: colour, thickness and corner radius. */
public final class BorderSettings {
    public int color = 0;
    public float thickness = 0.0f;
    public float radius = 0.0f;

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final float getThickness() {
        return thickness;
    }

    public final void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public final float getRadius() {
        return radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    /** A copy that shares no nested settings with this one. */
    public final BorderSettings copy() {
        BorderSettings copy = new BorderSettings();
        copy.color = color;
        copy.thickness = thickness;
        copy.radius = radius;
        return copy;
    }
}
