package app.render.gl.filter;

import app.gl.filter.BaseFilter;
import app.gl.filter.GlFilterUtilsKt;

/** Exposure by the intensity. */
public class ExposureFilter extends BaseFilter {
    public float intensity;
    public int intensityLocation = -1;

    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = getUniformLocation("uExposure");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformFloat$default(this, intensityLocation, intensity, null, 4, null);
    }
}
