/*
 * Passes a single shadows strength to the shader: onInit resolves the uShadows location after the
 * base setup, and onSetUniforms writes the current intensity field to it.
 */
package app.gl.filter;

public class ShadowsFilter extends BaseFilter {

    public int shadowLoc = -1;
    public String tag = ShadowsFilter.class.getSimpleName();
    public boolean enabled;
    public String filterName = "Shadows";

    @Override
    public void onInit() {
        super.onInit();
        shadowLoc = getUniformLocation("uShadows");
    }

    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        // default-argument form: the last parameter keeps its default
        Uniforms.setFloat(this, shadowLoc, intensity, null, 4, null);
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

    public float intensity;

    /**
     * Only stores the strength; it reaches the shader the next time onSetUniforms runs, and
     * shadowLoc stays -1 until onInit has run.
     */
    public final void setIntensity(final float intensity) {
        this.intensity = intensity;
    }
}
