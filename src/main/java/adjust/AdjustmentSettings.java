/*
 * Holds one mutable adjustment object per image correction, plus a separate exposure, all as
 * public fields that also have getters and setters. The default-argument constructor builds
 * disabled, zero-valued adjustments for each slot flagged in a bitmask, then hands everything to
 * the main constructor. Tint has no field of its own: it is read from and written into the
 * temperature adjustment. So temperature must be non-null before getTint or setTint runs, and
 * replacing the temperature also replaces the tint.
 */
package adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdjustmentSettings {
    public BrightnessAdjustment brightness;
    public ContrastAdjustment contrast;
    public SaturationAdjustment saturation;
    public TemperatureAdjustment temperature;
    public SharpnessAdjustment sharpness;
    public HueAdjustment hue;
    public HighlightsAdjustment highlights;
    public ShadowsAdjustment shadows;
    // The layer renderer's exposure (app/render/layer/LayerRenderer), off until set.
    public BrightnessAdjustment exposure = new BrightnessAdjustment(false, 0.0f);

    /**
     * Stores the given references as they are, with no null checks, so the caller and this object
     * share the same adjustment instances.
     */
    public AdjustmentSettings(BrightnessAdjustment brightness, ContrastAdjustment contrast, SaturationAdjustment saturation, TemperatureAdjustment temperature, SharpnessAdjustment sharpness, HueAdjustment hue, HighlightsAdjustment highlights, ShadowsAdjustment shadows) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.temperature = temperature;
        this.sharpness = sharpness;
        this.hue = hue;
        this.highlights = highlights;
        this.shadows = shadows;
    }

    // Default-argument constructor: each set bit in defaults replaces that parameter with a disabled, zeroed value.
    public AdjustmentSettings(BrightnessAdjustment brightness, ContrastAdjustment contrast, SaturationAdjustment saturation, TemperatureAdjustment temperature, SharpnessAdjustment sharpness, HueAdjustment hue, HighlightsAdjustment highlights, ShadowsAdjustment shadows, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults = 5 (bits 1 and 4) gives a new disabled brightness and saturation,
        // each at 0.0f, and takes the other six from the arguments. A defaulted temperature zeroes
        // both of its values, so its tint starts at 0.0f too.
        this((defaults & 1) != 0 ? new BrightnessAdjustment(false, 0.0f) : brightness, (defaults & 2) != 0 ? new ContrastAdjustment(false, 0.0f) : contrast, (defaults & 4) != 0 ? new SaturationAdjustment(false, 0.0f) : saturation, (defaults & 8) != 0 ? new TemperatureAdjustment(false, 0.0f, 0.0f) : temperature, (defaults & 16) != 0 ? new SharpnessAdjustment(false, 0.0f) : sharpness, (defaults & 32) != 0 ? new HueAdjustment(false, 0.0f) : hue, (defaults & 64) != 0 ? new HighlightsAdjustment(false, 0.0f) : highlights, (defaults & 128) != 0 ? new ShadowsAdjustment(false, 0.0f) : shadows);
    }

    // Setters under the layer renderer's names; the tint is the temperature's second value.
    public final void setBrightness(BrightnessAdjustment brightness) {
        this.brightness = brightness;
    }

    public final void setContrast(ContrastAdjustment contrast) {
        this.contrast = contrast;
    }

    public final void setSaturation(SaturationAdjustment saturation) {
        this.saturation = saturation;
    }

    /**
     * Swapping the temperature object also swaps the tint that getTint reads.
     */
    public final void setTemperature(TemperatureAdjustment temperature) {
        this.temperature = temperature;
    }

    public final void setSharpness(SharpnessAdjustment sharpness) {
        this.sharpness = sharpness;
    }

    public final void setHue(HueAdjustment hue) {
        this.hue = hue;
    }

    public final void setHighlights(HighlightsAdjustment highlights) {
        this.highlights = highlights;
    }

    public final void setShadows(ShadowsAdjustment shadows) {
        this.shadows = shadows;
    }

    public final BrightnessAdjustment getExposure() {
        return this.exposure;
    }

    public final void setExposure(BrightnessAdjustment exposure) {
        this.exposure = exposure;
    }

    /**
     * Calling setTint(0.3f) and then this returns 0.3f from the same TemperatureAdjustment; a null
     * temperature throws NullPointerException.
     */
    public final float getTint() {
        return this.temperature.getSecond();
    }

    public final void setTint(float tint) {
        // Changes the shared temperature object in place, so anyone else holding that
        // TemperatureAdjustment sees the new tint.
        this.temperature.setSecond(tint);
    }

    public final BrightnessAdjustment getBrightness() {
        return this.brightness;
    }

    public final ContrastAdjustment getContrast() {
        return this.contrast;
    }

    public final SaturationAdjustment getSaturation() {
        return this.saturation;
    }

    public final TemperatureAdjustment getTemperature() {
        return this.temperature;
    }

    public final SharpnessAdjustment getSharpness() {
        return this.sharpness;
    }

    public final HueAdjustment getHue() {
        return this.hue;
    }

    public final ShadowsAdjustment getShadows() {
        return this.shadows;
    }

    public final HighlightsAdjustment getHighlights() {
        return this.highlights;
    }
}
