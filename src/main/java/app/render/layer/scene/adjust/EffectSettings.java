package app.render.layer.scene.adjust;

/** A layer's effects: the drop shadow and the colour effects. */
public final class EffectSettings {
    public ShadowSettings dropShadow = new ShadowSettings();
    public ToneSettings bevel = new ToneSettings();
    public ToneSettings glow = new ToneSettings();
    public ToneSettings gradient = new ToneSettings();
    public ToneSettings innerShadow = new ToneSettings();
    public ToneSettings outline = new ToneSettings();
    public ToneSettings overlay = new ToneSettings();
    public ToneSettings stroke = new ToneSettings();

    public final ShadowSettings getDropShadow() {
        return dropShadow;
    }

    public final ToneSettings getBevel() {
        return bevel;
    }

    public final ToneSettings getGlow() {
        return glow;
    }

    public final ToneSettings getGradient() {
        return gradient;
    }

    public final ToneSettings getInnerShadow() {
        return innerShadow;
    }

    public final ToneSettings getOutline() {
        return outline;
    }

    public final ToneSettings getOverlay() {
        return overlay;
    }

    public final ToneSettings getStroke() {
        return stroke;
    }

    /** A copy that shares no nested settings with this one. */
    public final EffectSettings copy() {
        EffectSettings copy = new EffectSettings();
        copy.dropShadow = dropShadow.copy();
        copy.bevel = bevel.copy();
        copy.glow = glow.copy();
        copy.gradient = gradient.copy();
        copy.innerShadow = innerShadow.copy();
        copy.outline = outline.copy();
        copy.overlay = overlay.copy();
        copy.stroke = stroke.copy();
        return copy;
    }
}
