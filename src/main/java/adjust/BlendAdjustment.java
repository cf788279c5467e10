package adjust;

import app.graphics.effects.blend.BlendMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Blend step: mode and opacity applied when enabled.
 */
public final class BlendAdjustment extends ToggleableSetting {
    public BlendMode mode;
    public float opacity;

    public BlendAdjustment(boolean enabled, BlendMode mode, float opacity) {
        super(enabled);
        this.mode = mode;
        this.opacity = opacity;
    }

    // Default-argument constructor: defaults are enabled, Normal blending and full opacity.
    public BlendAdjustment(boolean enabled, BlendMode mode, float opacity, int defaults, DefaultConstructorMarker marker) {
        // Unlike the other classes here, defaults are not zero: mask 7 gives enabled, Normal and
        // opacity 1.0. Opacity is stored as given, with no clamping.
        this((defaults & 1) != 0 ? true : enabled, (defaults & 2) != 0 ? BlendMode.Normal : mode, (defaults & 4) != 0 ? 1.0f : opacity);
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float f) {
        this.opacity = f;
    }

    public final BlendMode getMode() {
        return this.mode;
    }

    public final void setMode(BlendMode blendMode) {
        this.mode = blendMode;
    }
}
