/*
 * Groups eight per-adjustment flag objects into one value. Each is checked for null at
 * construction and held in a final field. The references cannot be replaced, but several of the
 * held types expose setters, so callers change flags in place through the getters. The field names
 * do not follow one type family: saturation is a MaskToggle, sharpness a ContourToggle, hue a
 * ToggleStateBasic and highlights a GlowToggle.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LayerAdjustments {
    @NotNull
    public final BrightnessFlags brightness;
    @NotNull
    public final ContrastFlags contrast;
    @NotNull
    public final MaskToggle saturation;
    @NotNull
    public final TemperatureFlags temperature;
    @NotNull
    public final ContourToggle sharpness;
    /**
     * Typed ToggleStateBasic rather than a hue-specific class; its second flag sits in the
     * inherited secondary field.
     */
    @NotNull
    public final ToggleStateBasic hue;
    @NotNull
    public final GlowToggle highlights;
    @NotNull
    public final ShadowFlags shadows;

    /**
     * A null for any argument fails at its own check before any field is assigned, so the
     * constructor never returns a partly built instance.
     */
    public LayerAdjustments(@NotNull BrightnessFlags brightness, @NotNull ContrastFlags contrast, @NotNull MaskToggle saturation, @NotNull TemperatureFlags temperature, @NotNull ContourToggle sharpness, @NotNull ToggleStateBasic hue, @NotNull GlowToggle highlights, @NotNull ShadowFlags shadows) {
        Intrinsics.checkNotNullParameter(brightness, "brightness");
        Intrinsics.checkNotNullParameter(contrast, "contrast");
        Intrinsics.checkNotNullParameter(saturation, "saturation");
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(sharpness, "sharpness");
        Intrinsics.checkNotNullParameter(hue, "hue");
        Intrinsics.checkNotNullParameter(highlights, "highlights");
        Intrinsics.checkNotNullParameter(shadows, "shadows");
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.temperature = temperature;
        this.sharpness = sharpness;
        this.hue = hue;
        this.highlights = highlights;
        this.shadows = shadows;
    }

    @NotNull
    public final BrightnessFlags getBrightness() {
        return this.brightness;
    }

    @NotNull
    public final ContourToggle getSharpness() {
        return this.sharpness;
    }

    @NotNull
    public final GlowToggle getHighlights() {
        return this.highlights;
    }

    @NotNull
    public final MaskToggle getSaturation() {
        return this.saturation;
    }

    @NotNull
    public final ShadowFlags getShadows() {
        return this.shadows;
    }

    @NotNull
    public final ContrastFlags getContrast() {
        return this.contrast;
    }

    @NotNull
    public final TemperatureFlags getTemperature() {
        return this.temperature;
    }

    @NotNull
    public final ToggleStateBasic getHue() {
        return this.hue;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with an all-false instance
    public LayerAdjustments(BrightnessFlags brightness, ContrastFlags contrast, MaskToggle saturation, TemperatureFlags temperature, ContourToggle sharpness, ToggleStateBasic hue, GlowToggle highlights, ShadowFlags shadows, int mask, DefaultConstructorMarker marker) {
        // Bits run from 0x1 to 0x80 in parameter order. For example, mask 0x21 replaces brightness
        // and hue with new all-false objects and keeps the other six as passed. TemperatureFlags
        // needs three false values, the others two. Each default is a fresh object, so two
        // instances built with defaults never share flag state.
        this((mask & 1) != 0 ? new BrightnessFlags(false, false) : brightness,
                (mask & 2) != 0 ? new ContrastFlags(false, false) : contrast,
                (mask & 4) != 0 ? new MaskToggle(false, false) : saturation,
                (mask & 8) != 0 ? new TemperatureFlags(false, false, false) : temperature,
                (mask & 0x10) != 0 ? new ContourToggle(false, false) : sharpness,
                (mask & 0x20) != 0 ? new ToggleStateBasic(false, false) : hue,
                (mask & 0x40) != 0 ? new GlowToggle(false, false) : highlights,
                (mask & 0x80) != 0 ? new ShadowFlags(false, false) : shadows);
    }
}
