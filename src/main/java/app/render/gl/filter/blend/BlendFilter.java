package app.render.gl.filter.blend;

import app.gl.filter.GlFilterUtilsKt;
import app.gl.filter.TwoInputFilter;
import app.graphics.effects.blend.BlendMode;

/** Blends the layer (second input) over the picture below with a blend mode at the given opacity. */
public class BlendFilter extends TwoInputFilter {
    public BlendMode blendMode = BlendMode.Normal;
    public int blendModeLocation = -1;
    public float opacity;
    public int opacityLocation = -1;

    public final void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void onInit() {
        super.onInit();
        blendModeLocation = getUniformLocation("uBlendMode");
        opacityLocation = getUniformLocation("uOpacity");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformInt$default(this, blendModeLocation, blendMode.ordinal(), null, 4, null);
        GlFilterUtilsKt.setUniformFloat$default(this, opacityLocation, opacity, null, 4, null);
    }
}
