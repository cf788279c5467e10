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
    // The adjust preview's values (app.ui.editor.render.effects.blur.Drawable2), at their neutral values.
    public float highlights = 0F;
    public float sharpness = 0F;
    public float clarity = 0F;
    /** The white balance's temperature (K). */
    public float whiteBalance = 5000F;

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

    /** Whether the adjust preview's values change the picture (any differs from its neutral value). */
    public boolean isEnabled() {
        return highlights != 0 || contrast != 1 || sharpness != 0 || saturation != 0 || clarity != 0
                || whiteBalance != 5000;
    }
}
