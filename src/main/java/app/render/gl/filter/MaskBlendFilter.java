package app.render.gl.filter;

import app.gl.filter.GlFilterUtilsKt;
import app.gl.filter.TwoInputFilter;

/** Combines the picture with its mask: mode 0 covers, mode 1 cuts (shears). */
public class MaskBlendFilter extends TwoInputFilter {
    public int mode;
    public int modeLocation = -1;

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInit() {
        super.onInit();
        modeLocation = getUniformLocation("uMode");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformInt$default(this, modeLocation, mode, null, 4, null);
    }
}
