package app.ui.model;

import androidx.annotation.NonNull;

/**
 * Adjustment values; isChanged reports whether any of them differs from its default.
 */
public class EffectParams {
    public float brightness = 0;
    public float contrast = 1;
    public float saturation = 0;
    public float scale = 1;
    public float hue = 0;
    public float radius = 5000;
    public float vignette = 0F;
    /** How strongly the blur is applied; 1 is full. */
    public float strength = 1F;
    /** The softness of the subject's edge in the portrait tools (0..100). */
    public float edge = 0F;

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * The comparisons are exact float equality, so even a tiny drift from a default counts as a
     * change.
     */
    public boolean isChanged() {
        return brightness != 0
                || contrast != 1
                || saturation != 0
                || scale != 1
                || hue != 0
                || radius != 5000
                || vignette != 0;
    }
}
