/*
 * Groups one switch, enabled, with nine option objects for size, picture, cartoon, lut, 3D lut,
 * blur, adjustments, erase and blend. The plain constructor stores whatever it is given, including
 * null. The masked one swaps each chosen argument for a freshly built all-default object.
 * FilterStore uses the masked form with 1023, so every part starts as a default instance rather
 * than null. Apart from enabled, parts are read through getters and replaced only by assigning the
 * public fields.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class FilterSettings{

    public boolean enabled;
    public SizeOptions size;
    public PictureOptions picture;
    public CartoonOptions cartoon;
    public FlagOptions lut;
    public Lut3dOptions lut3d;
    public EffectOptions blur;
    public LayerAdjustments adjust;
    public ToggleLabels erase;
    public ToggleTripleWithDefaults blend;

    /**
     * Stores every argument as given; no default is filled in here, so a null option stays null.
     */
    public FilterSettings(boolean enabled,
                          SizeOptions size,
                          PictureOptions picture,
                          CartoonOptions cartoon,
                          FlagOptions lut,
                          Lut3dOptions lut3d,
                          EffectOptions blur,
                          LayerAdjustments adjust,
                          ToggleLabels erase,
                          ToggleTripleWithDefaults blend) {
        this.enabled = enabled;
        this.size = size;
        this.picture = picture;
        this.cartoon = cartoon;
        this.lut = lut;
        this.lut3d = lut3d;
        this.blur = blur;
        this.adjust = adjust;
        this.erase = erase;
        this.blend = blend;
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public FilterSettings(boolean enabled,
                          SizeOptions size,
                          PictureOptions picture,
                          CartoonOptions cartoon,
                          FlagOptions lut,
                          Lut3dOptions lut3d,
                          EffectOptions blur,
                          LayerAdjustments adjust,
                          ToggleLabels erase,
                          ToggleTripleWithDefaults blend,
                          int mask,
                          DefaultConstructorMarker marker) {
        // Ten bits follow parameter order, from 1 for enabled to 0x200 for blend, so 1023 defaults
        // everything; for example mask 0x44 (68) replaces picture and blur with defaults and keeps
        // the other eight arguments. Each default object is itself built with a full mask of its
        // own, such as 3 for the two SizeOptions values, 511 for the nine EffectOptions values and
        // 255 for the eight LayerAdjustments values. The false and null placeholders passed beside
        // those masks are therefore ignored.
        this((mask & 1) != 0 ? false : enabled,
                (mask & 2) != 0 ? new SizeOptions(false, false, 3, null) : size,
                (mask & 4) != 0 ? new PictureOptions(false, false, false, false, 15, null) : picture,
                (mask & 8) != 0 ? new CartoonOptions(false, false, 3, null) : cartoon,
                (mask & 0x10) != 0 ? new FlagOptions(false, false, false, false, 15, null) : lut,
                (mask & 0x20) != 0 ? new Lut3dOptions(false, false, false, 7, null) : lut3d,
                (mask & 0x40) != 0
                        ? new EffectOptions(false, false, false, false, false, false, false, false, false, 511, null)
                        : blur,
                (mask & 0x80) != 0
                        ? new LayerAdjustments(null, null, null, null, null, null, null, null, 255, null)
                        : adjust,
                (mask & 0x100) != 0 ? new ToggleLabels(false, false, null, null, 15, null) : erase,
                (mask & 0x200) != 0 ? new ToggleTripleWithDefaults(false, false, false, 7, null) : blend);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public final SizeOptions getSize() {
        return this.size;
    }

    public final PictureOptions getPicture() {
        return this.picture;
    }

    public final CartoonOptions getCartoon() {
        return this.cartoon;
    }

    public final FlagOptions getLut() {
        return this.lut;
    }

    public final Lut3dOptions getLut3d() {
        return this.lut3d;
    }

    public final EffectOptions getBlur() {
        return this.blur;
    }

    public final LayerAdjustments getAdjust() {
        return this.adjust;
    }

    public final ToggleLabels getErase() {
        return this.erase;
    }

    public final ToggleTripleWithDefaults getBlend() {
        return this.blend;
    }
}
