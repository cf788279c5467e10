/*
 * Sets up one blur shader pass. onInit looks up the uniform locations for size, strength and
 * direction after the base setup. onSetUniforms then writes the current width, height, intensity
 * and direction flag to those locations.
 */
package app.gl.filter;

public class BlurFilter extends BaseFilter {

    /**
     * Each location stays at -1 until onInit resolves it, so onInit has to run before
     * onSetUniforms.
     */
    public int widthLoc = -1;
    public int heightLoc = -1;
    public String tag = BlurFilter.class.getSimpleName();
    public boolean enabled;
    public String filterName = "BokenBlur";
    // The blur's strength and pass direction (false: horizontal, true: vertical), as the layer stage sets them.
    public float intensity;
    public boolean vertical;
    public int intensityLoc = -1;
    public int verticalLoc = -1;

    /**
     * These setters only store the value; the shader sees it at the next onSetUniforms call.
     */
    public final void setIntensity(float value) {
        this.intensity = value;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public void onInit() {
        super.onInit();
        widthLoc = getUniformLocation("uWidth");
        heightLoc = getUniformLocation("uHeight");
        intensityLoc = getUniformLocation("uIntensity");
        verticalLoc = getUniformLocation("uVertical");
    }

    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        // default-argument form: the last parameter keeps its default
        Uniforms.setInt(this, widthLoc, getWidth(), null, 4, null);
        Uniforms.setInt(this, heightLoc, getHeight(), null, 4, null);
        GlFilterUtilsKt.setUniformFloat$default(this, intensityLoc, intensity, null, 4, null);
        // The direction goes to the shader as an int flag: true becomes 1 and false becomes 0.
        Uniforms.setInt(this, verticalLoc, vertical ? 1 : 0, null, 4, null);
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
