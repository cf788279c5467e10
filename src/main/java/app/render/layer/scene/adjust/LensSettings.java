package app.render.layer.scene.adjust;

/** The magnifier lens: its zoom and radius, the area it reads and where it shows it. */
public final class LensSettings {
    public float zoom = 1.0f;
    public float radius = 0.0f;
    public LensArea source = new LensArea();
    public LensArea target = new LensArea();

    public final float getZoom() {
        return zoom;
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public final float getRadius() {
        return radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final LensArea getSource() {
        return source;
    }

    public final LensArea getTarget() {
        return target;
    }

    /** A copy that shares no nested settings with this one. */
    public final LensSettings copy() {
        LensSettings copy = new LensSettings();
        copy.zoom = zoom;
        copy.radius = radius;
        copy.source = source.copy();
        copy.target = target.copy();
        return copy;
    }
}
