package app.render.gl.filter;

import app.gl.filter.GlFilterUtilsKt;
import app.gl.filter.TwoInputFilter;

/** Lays the second input over the first at the given opacity. */
public class OverlayBlendFilter extends TwoInputFilter {
    public float opacity;
    public int opacityLocation = -1;

    public final void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void onInit() {
        super.onInit();
        opacityLocation = getUniformLocation("uOpacity");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformFloat$default(this, opacityLocation, opacity, null, 4, null);
    }
}
