/*
 * Saturation adjustment over a single input: the value is stored by setSaturation, or by
 * setIntensity under its other name, and uploaded to uSaturation on every uniform pass. The
 * uniform location is resolved in onInit and stays -1 before it.
 */
package app.gl.filter;

public class SaturationFilter extends OneInputGlFilter {

    public float saturation;
    public boolean enabled;
    public String tag;
    public String name;
    public int saturationLocation;

    public SaturationFilter() {
        this.tag = SaturationFilter.class.getSimpleName();
        this.name = "Saturation";
        // Starts at 1 rather than the float default of 0, so an unconfigured filter does not start
        // at a saturation of 0.
        this.saturation = 1;
        this.saturationLocation = -1;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The value under the layer stage's name. */
    public final void setIntensity(float value) {
        setSaturation(value);
    }

    public final void setSaturation(float value) {
        this.saturation = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.saturationLocation = getUniformLocation("uSaturation");
    }

    @Override
    public void onApplyUniforms() {
        super.onApplyUniforms();
        UniformUploadHelper.setFloat(this, this.saturationLocation, this.saturation, null, 4, null);
    }

}
