package app.render.layer.scene.adjust;

/** A colour with its alpha (a layer's fill, or one of its effects). */
public final class ToneSettings {
    public int color = 0;
    public float alpha = 0.0f;

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** A copy that shares no nested settings with this one. */
    public final ToneSettings copy() {
        ToneSettings copy = new ToneSettings();
        copy.color = color;
        copy.alpha = alpha;
        return copy;
    }
}
