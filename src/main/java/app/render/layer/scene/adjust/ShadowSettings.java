package app.render.layer.scene.adjust;

/** A shadow: its colour, offset and blur. */
public final class ShadowSettings {
    public int color = 0;
    public float offset = 0.0f;
    public float blur = 0.0f;

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final float getOffset() {
        return offset;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final float getBlur() {
        return blur;
    }

    public final void setBlur(float blur) {
        this.blur = blur;
    }

    /** A copy that shares no nested settings with this one. */
    public final ShadowSettings copy() {
        ShadowSettings copy = new ShadowSettings();
        copy.color = color;
        copy.offset = offset;
        copy.blur = blur;
        return copy;
    }
}
